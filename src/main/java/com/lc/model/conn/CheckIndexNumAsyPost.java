/*
 * Asks the member endpoint, with act Conn.CHECK_NUM, for image and video figures tied to a user
 * id. The parser first copies the server message into TOAST. On success it then deserializes the
 * full response into CheckNumInfo, whose data object holds image success, message and count, plus
 * video success and message. Any other response returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Member)
public class CheckIndexNumAsyPost extends BaseAsyPost<CheckIndexNumAsyPost.CheckNumInfo> {
    /**
     * Value "check_num", fixed at construction.
     */
    public String act = Conn.CHECK_NUM;//方法
    public String userId;

    public CheckIndexNumAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public CheckIndexNumAsyPost(AsyCallBack<CheckNumInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CheckNumInfo parser(JSONObject jsonObject) {
        // Set before the success test, so TOAST holds the message for both outcomes, as in
        // BaseAsyPost.parser.
        TOAST = jsonObject.optString("message");

        // A missing success key gives an empty string, which fails the comparison and yields null
        // rather than an exception.
        return jsonObject.optString("success").equals(MyUtils.NET_SUCCESS) ? JSON.parseObject(jsonObject.toString(), CheckNumInfo.class) : null;
    }

    /**
     * Property names mirror the JSON keys, which is how fastjson matches success, message and data
     * when filling this object.
     */
    public static class CheckNumInfo {

        private String message;
        private String success;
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
         * Maps the response's data object; each property is named after its JSON key so fastjson
         * can fill it.
         */
        public static class DataBean {
            private String image_success;

            public String getImage_success() {
                return this.image_success;
            }

            public void setImage_success(final String image_success) {
                this.image_success = image_success;
            }

            private String image_message;

            public String getImage_message() {
                return this.image_message;
            }

            public void setImage_message(final String image_message) {
                this.image_message = image_message;
            }

            private String image_num;

            /**
             * Kept as a string, so a caller must parse it before doing arithmetic and must handle
             * a value that is empty or not numeric.
             */
            public String getImage_num() {
                return this.image_num;
            }

            public void setImage_num(final String image_num) {
                this.image_num = image_num;
            }

            private String video_success;

            public String getVideo_success() {
                return this.video_success;
            }

            public void setVideo_success(final String video_success) {
                this.video_success = video_success;
            }

            private String video_message;

            public String getVideo_message() {
                return this.video_message;
            }

            public void setVideo_message(final String video_message) {
                this.video_message = video_message;
            }
        }
    }


}
