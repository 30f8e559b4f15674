/*
 * Models a head_upload request against member.php that carries a user id and an img value, set
 * through chaining setters. parser keeps a reply only when its success field equals
 * MyUtils.NET_SUCCESS. It then re-serialises the org.json object and lets fastjson fill a
 * HeadIconUploadInfo with success, message and data. Any other reply leaves its message in TOAST
 * and gives null, so callers of the result must handle null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class HeadIconUploadAsyPost extends BaseAsyPost<HeadIconUploadAsyPost.HeadIconUploadInfo> {
    public String act = "head_upload";

    public String userId;

    public String img;

    public HeadIconUploadAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public HeadIconUploadAsyPost setImg(String img) {
        this.img = img;
        return this;
    }

    public HeadIconUploadAsyPost(AsyCallBack<HeadIconUploadInfo> back) {
        super(back);
    }

    @Override
    protected HeadIconUploadInfo parser(JSONObject data) {
        // A missing success key reads as an empty string, so this takes the else branch instead of
        // throwing.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), HeadIconUploadInfo.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }

    public static class HeadIconUploadInfo {

        private String success;
        private String message;
        /**
         * The reply's data value is kept as a plain string and is not parsed any further here.
         */
        private String data;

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

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
