// Stand-in for the WeChat open SDK (payment; not served): see WXAPIFactory.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
