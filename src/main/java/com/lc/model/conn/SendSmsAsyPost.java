/*
 * Asks for a verification code for one mobile number and maps the reply into SendSmsInfo. The
 * caller sets mobile through the chained setter, act is fixed to Conn.Send_Sms, and successParer
 * converts the reply.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 发送验证码。The reply carries the code and the mobile; LoginActivity checks the mobile itself, and the server checks the typed code at login.
 */
@HttpInlet(Conn.Member)
public class SendSmsAsyPost extends BaseAsyPost<SendSmsAsyPost.SendSmsInfo> {
    public String act = Conn.Send_Sms;//方法
    public String mobile;//手机号

    public SendSmsAsyPost(AsyCallBack<SendSmsInfo> asyCallBack) {
        super(asyCallBack);
    }

    public SendSmsAsyPost setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    @Override
    protected SendSmsInfo successParer(JSONObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), SendSmsInfo.class);
    }

    public static class SendSmsInfo {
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

        /**
         * Both values are kept as text exactly as the reply gives them; a missing key leaves its
         * field null.
         */
        public static class DataBean {
            private String code;
            private String mobile;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
