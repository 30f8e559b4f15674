package com.lc.model.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lc.model.pay.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: started by WeChat, so the order and its source are kept by setParams before paying. The result is
 * broadcast as from + "_success" (MyUtils.FROM_PUBLISH / FROM_INDEX) with "result" "success" or "fail".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String orderNo;
    private static String from;

    private IWXAPI api;

    public static void setParams(String orderNo, String from) {
        WXPayEntryActivity.orderNo = orderNo;
        WXPayEntryActivity.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, PayUtils.WX_APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 = 支付成功, -1 = 错误, -2 = 用户取消
        sendBroadcast(new Intent(from + "_success").putExtra("result", resp.errCode == 0 ? "success" : "fail")
                .putExtra("order_no", orderNo));
        finish();
    }
}
