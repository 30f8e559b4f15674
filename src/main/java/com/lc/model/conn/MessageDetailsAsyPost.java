/*
 * Request for one message's details. act is fixed to Conn.MESSAGE_DETAILS, and userId and
 * messageId come from chained setters. parser accepts the response only when its success text
 * equals MyUtils.NET_SUCCESS and then maps the whole JSON onto MessageDetailsInfo. Otherwise it
 * stores message in TOAST and returns null. The details are a title, a time and a content string.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 消息详情
 */
@HttpInlet(Conn.Member)
public class MessageDetailsAsyPost extends BaseAsyPost<MessageDetailsAsyPost.MessageDetailsInfo> {

    public String userId;
    public String act = Conn.MESSAGE_DETAILS;
    /**
     * Which message to load. Nothing defaults it, so an unset value stays null.
     */
    public String messageId;

    public MessageDetailsAsyPost(AsyCallBack<MessageDetailsInfo> asyCallBack) {
        super(asyCallBack);
    }

    public MessageDetailsAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public MessageDetailsAsyPost setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    @Override
    protected MessageDetailsInfo parser(JSONObject jsonObject) {
        // Starts as null, so the single return gives null whenever the success test fails.
        MessageDetailsInfo info = null;
        // optString yields an empty string for a missing key, so a response without success takes
        // the else branch.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(jsonObject.toString(), MessageDetailsInfo.class);
        } else {
            // The failure reason goes to the inherited TOAST field, not into the returned object.
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    public static class MessageDetailsInfo {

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

        /**
         * One message. time and content stay text exactly as received, with no formatting or
         * parsing here.
         */
        public static class DataBean {
            private String title;
            private String time;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
