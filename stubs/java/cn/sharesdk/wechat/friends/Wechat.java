// Plain stand-in for the ShareSDK share/sign-in service (not served, not rebuilt): the WeChat friends platform name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
