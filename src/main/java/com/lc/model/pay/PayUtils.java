/*
 * Starts a WeChat or Alipay payment for an order number. Each method first sends a PayAsyPost with
 * the matching act and the order number. On success, the server's payment data is handed to the
 * payment SDK; on failure, the server message is shown as a toast. The WeChat path builds a PayReq
 * from the reply and sends it through the WeChat API. The Alipay path runs PayTask on a new thread
 * and broadcasts tag + "_success" with "success" or "fail".
 */
package com.lc.model.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lc.model.conn.Conn;
import com.lc.model.conn.PayAsyPost;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;

import java.util.Map;

/**
 * 微信、支付宝支付. WeChat answers through WXPayEntryActivity; Alipay's answer is broadcast here as tag + "_success".
 */
public class PayUtils {

    public static final String WX_APP_ID = "wx0000000000000000";

    public static void payByWx(final Context context, String orderNo) {
        new PayAsyPost(new AsyCallBack<PayAsyPost.PayInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, PayAsyPost.PayInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                PayReq req = new PayReq();
                // Only appId comes from this class; every other field is copied unchanged from the
                // server reply's data.
                req.appId = WX_APP_ID;
                req.partnerId = info.getData().getPartnerid();
                req.prepayId = info.getData().getPrepayid();
                req.nonceStr = info.getData().getNoncestr();
                req.timeStamp = info.getData().getTimestamp();
                req.packageValue = info.getData().getPackage();
                req.sign = info.getData().getSign();
                // The API object is created and registered on each payment with the same app id as
                // the request.
                IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
                api.registerApp(WX_APP_ID);
                api.sendReq(req);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).setAct(Conn.WX_PAY).setOrder_no(orderNo).execute(true);
    }

    /**
     * context must be an Activity because it is cast for PayTask. tag names the broadcast action
     * the caller listens for.
     */
    public static void payByALi(final Context context, String orderNo, final String tag) {
        new PayAsyPost(new AsyCallBack<PayAsyPost.PayInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, PayAsyPost.PayInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                final String orderInfo = info.getData().getOrderstr();
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread instead of
                // inside the callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The broadcast is sent from this worker thread. Any other resultStatus,
                        // including a missing one, is reported as fail.
                        Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                        // resultStatus 9000 = 支付成功
                        context.sendBroadcast(new Intent(tag + "_success")
                                .putExtra("result", "9000".equals(result.get("resultStatus")) ? "success" : "fail"));
                    }
                }).start();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).setAct(Conn.ALi_PAY).setOrder_no(orderNo).execute(true);
    }
}
