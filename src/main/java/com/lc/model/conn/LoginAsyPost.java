/*
 * Login request. act is Conn.Login, and mobile and yzm are set through chained setters that return
 * this. successParer maps the whole response onto LoginInfo. LoginInfo holds success, message,
 * complete and a data object with id, username and address_id, all as text.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 登录。complete tells which screen comes next (MyUtils.TO_*).
 */
@HttpInlet(Conn.Member)
public class LoginAsyPost extends BaseAsyPost<LoginAsyPost.LoginInfo> {
    public String act = Conn.Login;//方法
    public String mobile;//手机号
    public String yzm;//验证码

    public LoginAsyPost(AsyCallBack<LoginInfo> asyCallBack) {
        super(asyCallBack);
    }

    public LoginAsyPost setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginAsyPost setYzm(String yzm) {
        this.yzm = yzm;
        return this;
    }

    @Override
    protected LoginInfo successParer(JSONObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), LoginInfo.class);
    }

    public static class LoginInfo {
        private String success;
        private String message;
        /**
         * Kept as text and not interpreted in this class.
         */
        private String complete;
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

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Account data. Every field is a String, and a missing key leaves it null.
         */
        public static class DataBean {
            private String id;
            private String username;
            /**
             * Text as received; a missing key leaves it null.
             */
            private String address_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }
        }
    }
}
