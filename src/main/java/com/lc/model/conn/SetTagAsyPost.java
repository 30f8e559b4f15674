/*
 * Models a get_label request against member.php carrying userId, uid and attr_id strings, each set
 * through a setter that returns this. parser maps the JSON reply into a SetTagInfo with only
 * success and message when success equals MyUtils.NET_SUCCESS. On any other reply it stores the
 * message in TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class SetTagAsyPost extends BaseAsyPost<SetTagAsyPost.SetTagInfo> {
    /**
     * Fixed action string; public and not final, so it can be changed after construction.
     */
    public String act = "get_label";

    public String userId;

    public String uid;

    public String attr_id;

    public SetTagAsyPost setAttr_id(String attr_id) {
        this.attr_id = attr_id;
        return this;
    }

    public SetTagAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public SetTagAsyPost setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public SetTagAsyPost(AsyCallBack<SetTagInfo> back) {
        super(back);
    }

    @Override
    protected SetTagInfo parser(JSONObject data) {
        // A missing success key gives an empty string, so the reply is treated as failed rather
        // than throwing.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), SetTagInfo.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }

    /**
     * Only success and message are mapped; fastjson drops any other keys the reply contains, such
     * as a data payload.
     */
    public static class SetTagInfo {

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
