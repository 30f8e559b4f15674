// Plain stand-in for the ShareSDK share/sign-in service (not served, not rebuilt): hands out platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
