/*
 * Models a send request against notice.php built from many string fields: user id, type, title,
 * content, is_up, img, imgstr, pay_type and city id. Each field is set through a setter that
 * returns this, so a caller can chain all of them before starting the request. parser accepts the
 * reply only when success is the literal "200". It then maps it into a PublishCircularInfo whose
 * nested Data carries an order number and a price. Any other reply puts its message in TOAST and
 * returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 发送通告
 */
@HttpInlet("notice.php")
public class PublishCircularAsyPost extends BaseAsyPost<PublishCircularAsyPost.PublishCircularInfo> {
    public String act = "send";

    public String userId;

    public String type;

    public String title;

    public String content;

    public String is_up;

    public String img;

    public String imgstr;

    /**
     * Passed through as the caller's string; this class gives it no meaning and performs no check
     * on it.
     */
    public String pay_type;

    /**
     * 城市id
     */
    public String city_id;

    public PublishCircularAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public PublishCircularAsyPost setType(String type) {
        this.type = type;
        return this;
    }

    public PublishCircularAsyPost setTitle(String title) {
        this.title = title;
        return this;
    }

    public PublishCircularAsyPost setContent(String content) {
        this.content = content;
        return this;
    }

    public PublishCircularAsyPost setIs_up(String is_up) {
        this.is_up = is_up;
        return this;
    }

    public PublishCircularAsyPost setImg(String img) {
        this.img = img;
        return this;
    }

    public PublishCircularAsyPost setImgstr(String imgstr) {
        this.imgstr = imgstr;
        return this;
    }

    public PublishCircularAsyPost setPay_type(String pay_type) {
        this.pay_type = pay_type;
        return this;
    }

    public PublishCircularAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public PublishCircularAsyPost(AsyCallBack<PublishCircularInfo> back) {
        super(back);
    }

    @Override
    protected PublishCircularInfo parser(JSONObject data) {
        // This compares against the literal "200" rather than MyUtils.NET_SUCCESS, so changing
        // that constant does not change how this request is judged.
        if (data.optString("success").equals("200")) {
            // fastjson fills the nested Data object from the reply's data object by matching the
            // setter names setOrder_no and setPrice.
            return JSON.parseObject(data.toString(), PublishCircularInfo.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }

    public static class PublishCircularInfo {

        /**
         * Stays null when the reply has no data object, so getData() callers must check it before
         * reading the order.
         */
        private Data data;
        private String success;
        private String message;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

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

        /**
         * The order produced by a successful send: an order number string plus a numeric price.
         */
        public static class Data {

            private String order_no;
            /**
             * A float keeps about seven significant digits, so a price such as 123456.78 is only
             * held approximately.
             */
            private float price;

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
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
