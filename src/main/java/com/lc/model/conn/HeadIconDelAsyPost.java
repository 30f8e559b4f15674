/*
 * Models a head_del request against member.php that carries a user id and an image id, each set
 * through a setter that returns this so calls can be chained. The constructor passes the callback
 * to BaseAsyPost. parser builds a HeadIconDelInfo from the JSON reply only when its success field
 * equals MyUtils.NET_SUCCESS; otherwise it copies the reply's message into the inherited TOAST
 * field and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class HeadIconDelAsyPost extends BaseAsyPost<HeadIconDelAsyPost.HeadIconDelInfo> {
    /**
     * Fixed action name; it is public and not final, so a caller could overwrite it.
     */
    public String act = "head_del";

    public String userId;

    public String img_id;

    public HeadIconDelAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public HeadIconDelAsyPost setImg_id(String img_id) {
        this.img_id = img_id;
        return this;
    }

    public HeadIconDelAsyPost(AsyCallBack<HeadIconDelInfo> back) {
        super(back);
    }

    @Override
    protected HeadIconDelInfo parser(JSONObject data) {
        // optString gives an empty string for a missing key, so this comparison cannot throw when
        // success is absent.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), HeadIconDelInfo.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }

    public static class HeadIconDelInfo {

        private String success;
        private String message;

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
    }
}
