// Plain stand-in for the ShareSDK share/sign-in service (not served, not rebuilt): the Weibo platform name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
