/*
 * Requests a user's people_type from the member endpoint with act Conn.CHECK_MEMBER. On success
 * the parser deserializes the whole response into CheckMemberInfo. Otherwise it stores the server
 * message in TOAST and returns null, so TOAST is not set on success.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Member)
public class CheckUserMemberAsyPost extends BaseAsyPost<CheckUserMemberAsyPost.CheckMemberInfo> {
    public String act = Conn.CHECK_MEMBER;//方法
    public String userId;

    public CheckUserMemberAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public CheckUserMemberAsyPost(AsyCallBack<CheckMemberInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CheckMemberInfo parser(JSONObject jsonObject) {
        CheckMemberInfo checkMemberInfo = null;
        // A missing success key yields an empty string and so counts as failure.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            checkMemberInfo = JSON.parseObject(jsonObject.toString(), CheckMemberInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return checkMemberInfo;
    }

    public static class CheckMemberInfo {
        /**
         * success : 0
         * message : xxx
         * people_type : 0
         */

        private String success;
        private String message;
        /**
         * fastjson fills this from the people_type key, and whatever the server sends is stored
         * unchanged as a string.
         */
        private String people_type;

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

        public String getPeople_type() {
            return people_type;
        }

        public void setPeople_type(String people_type) {
            this.people_type = people_type;
        }
    }
}
