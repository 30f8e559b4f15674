/*
 * Requests the payment parameters for one order and maps them into PayInfo. The caller chooses act
 * and order_no through chained setters. parser converts a successful reply with fastjson, or puts
 * the server message into TOAST and returns null. DataBean holds the fields of each reply shape it
 * handles: six separate signing fields and one orderstr. Any key missing from a reply leaves its
 * field null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 订单支付参数: act is Conn.WX_PAY or Conn.ALi_PAY.
 */
@HttpInlet(Conn.PAY)
public class PayAsyPost extends BaseAsyPost<PayAsyPost.PayInfo> {
    /**
     * Has no default value, unlike act in the other requests, so it stays null until setAct is
     * called.
     */
    public String act;//方法
    public String order_no;//订单号

    public PayAsyPost setAct(String act) {
        this.act = act;
        return this;
    }

    public PayAsyPost setOrder_no(String order_no) {
        this.order_no = order_no;
        return this;
    }

    public PayAsyPost(AsyCallBack<PayInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected PayInfo parser(JSONObject jsonObject) {
        // Starts as null and is only replaced when success matches MyUtils.NET_SUCCESS. optString
        // never returns null, so the comparison cannot throw.
        PayInfo info = null;
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(jsonObject.toString(), PayInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    public static class PayInfo {
        private String success;
        private String message;
        private DataBean data;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * package is a Java keyword, so the field carries another name. fastjson derives
             * property names from the setters, so setPackage still receives the reply's package
             * key.
             */
            private String packageValue;
            private String sign;
            /**
             * Filled only when the reply carries an orderstr key; otherwise null.
             */
            private String orderstr;

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            /**
             * Named after the JSON key rather than the field, so the bean's property stays package
             * in both directions.
             */
            public String getPackage() {
                return packageValue;
            }

            public void setPackage(String packageValue) {
                this.packageValue = packageValue;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getOrderstr() {
                return orderstr;
            }

            public void setOrderstr(String orderstr) {
                this.orderstr = orderstr;
            }
        }
    }
}
