/*
 * Sends a like action (act "like") for item nid by userId and parses the reply into a ZanInfo.
 * parser copies the server message into TOAST before checking the code, so a message is available
 * on success as well as on failure. On success the reply is bound to ZanInfo, which besides
 * success and message reads a "type" key; any other code returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("notice.php")
public class ZanAsyPost extends BaseAsyPost<ZanAsyPost.ZanInfo> {
    public String act = "like";

    public String nid;

    public ZanAsyPost setNid(String nid) {
        this.nid = nid;
        return this;
    }

    public String userId;

    public ZanAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }


    public ZanAsyPost(AsyCallBack<ZanInfo> back) {
        super(back);
    }

    @Override
    protected ZanInfo parser(JSONObject object) {
        ZanInfo infoBean = null;
        // Set unconditionally, so on success TOAST also holds whatever message the server sent, or
        // "" if it sent none.
        TOAST = object.optString("message");
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)){
            // Bound only when the code matches MyUtils.NET_SUCCESS; every other code leaves the
            // result null.
            infoBean = JSON.parseObject(object.toString(),ZanInfo.class);
        }

        return infoBean;
    }

    public static class ZanInfo {

        private String success;
        private String message;
        /**
         * Taken from a top-level "type" key in the reply; it stays null when the key is absent.
         */
        private String type;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
