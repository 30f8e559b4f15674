/*
 * Requests a user's people_check value from the member endpoint with act Conn.CHECK_PEOPLE. The
 * parser stores the server message in TOAST for every response. Only when success matches
 * MyUtils.NET_SUCCESS does it deserialize the whole response into CheckInfo; otherwise it returns
 * null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Member)
public class CheckPeopleAsyPost extends BaseAsyPost<CheckPeopleAsyPost.CheckInfo> {
    public String act = Conn.CHECK_PEOPLE;//方法
    public String userId;

    public CheckPeopleAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public CheckPeopleAsyPost(AsyCallBack<CheckInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CheckInfo parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");

        // An absent success key becomes an empty string, so the test fails and null is returned.
        return jsonObject.optString("success").equals(MyUtils.NET_SUCCESS) ? JSON.parseObject(jsonObject.toString(), CheckInfo.class) : null;
    }

    public static class CheckInfo {
        /**
         * success : 0
         * message : xxx
         * people_check : 1
         */

        private String message;
        /**
         * Stored exactly as received, as a string; callers compare or parse it themselves.
         */
        private String people_check;
        private String success;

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

        public String getPeople_check() {
            return people_check;
        }

        public void setPeople_check(String people_check) {
            this.people_check = people_check;
        }
    }
}
