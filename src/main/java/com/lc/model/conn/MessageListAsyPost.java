/*
 * Requests the message list for one user and maps the reply into MessageListInfo. The caller sets
 * userId through the chained setter, and act is fixed to Conn.MESSAGE_LIST. On a reply whose
 * success matches MyUtils.NET_SUCCESS, parser converts the whole reply with fastjson. Otherwise it
 * puts the server's message into TOAST and returns null. MessageListInfo mirrors the reply's
 * success, message and data keys, with one Data entry per message.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 消息列表
 */
@HttpInlet(Conn.Member)
public class MessageListAsyPost extends BaseAsyPost<MessageListAsyPost.MessageListInfo> {

    /**
     * Stays null until setUserId is called; nothing in this class checks that it was set.
     */
    public String userId;
    public String act = Conn.MESSAGE_LIST;

    public MessageListAsyPost(AsyCallBack<MessageListInfo> asyCallBack) {
        super(asyCallBack);
    }

    /**
     * Returns this, so building and configuring the request fit in one expression.
     */
    public MessageListAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected MessageListInfo parser(JSONObject jsonObject) {
        MessageListInfo info = null;
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(jsonObject.toString(), MessageListInfo.class);
        } else {
            // A reply without a message key leaves TOAST as an empty string, and the method then
            // returns null.
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    public static class MessageListInfo {

        private String success;
        private String message;
        /**
         * Stays null when the reply has no data key; an empty JSON array gives an empty list
         * instead.
         */
        private List<Data> data;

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

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public static class Data {
            private String id;
            private String title;
            private String time;
            private String content;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
