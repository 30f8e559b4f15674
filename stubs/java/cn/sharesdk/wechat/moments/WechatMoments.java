// Plain stand-in for the ShareSDK share/sign-in service (not served, not rebuilt): the WeChat moments platform name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
