/*
 * Request for viewing another user's contact details. act is fixed to Conn.GET_CONTACT, uid and
 * userId come from chained setters, and successParer maps the whole response onto GetContactInfo.
 * The data part carries a price and an order_no as text, not contact fields.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 查看联系方式
 */
@HttpInlet(Conn.Member)
public class GetContactAsyPost extends BaseAsyPost<GetContactAsyPost.GetContactInfo> {

    public String act = Conn.GET_CONTACT;
    /**
     * uid and userId are two separate values. Nothing defaults them, so an unset one stays null.
     */
    public String uid;
    public String userId;

    public GetContactAsyPost(AsyCallBack<GetContactInfo> asyCallBack) {
        super(asyCallBack);
    }

    public GetContactAsyPost setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public GetContactAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected GetContactInfo successParer(JSONObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), GetContactInfo.class);
    }

    public static class GetContactInfo {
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
            /**
             * Stays a String. Numeric use needs parsing first, which fails on empty or non-numeric
             * text.
             */
            private String price;
            /**
             * Text as received. Nothing here creates or checks it.
             */
            private String order_no;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }
        }
    }
}
