/*
 * Requests one page of the notices a given user has published and turns the JSON reply into a
 * UserPublishInfo. The caller passes a callback to the constructor, then sets the user id and page
 * through the chainable setters; the public fields hold the values for the request. successParer
 * maps the whole reply onto UserPublishInfo through fastjson. Its data list holds one DataBean per
 * notice.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 用户发布的通告列表
 */
@HttpInlet(Conn.Notice)
public class UserPublishAsyPost extends BaseAsyPost<UserPublishAsyPost.UserPublishInfo> {

    /**
     * Defaults to Conn.LIST and has no setter here, so each instance asks for the list action
     * unless the field is overwritten directly.
     */
    public String act = Conn.LIST;
    public String userId;
    /**
     * Kept as text. It stays null until setPage is called.
     */
    public String page;

    public UserPublishAsyPost(AsyCallBack<UserPublishInfo> asyCallBack) {
        super(asyCallBack);
    }

    public UserPublishAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public UserPublishAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    /**
     * Re-serialises the reply to a string and lets fastjson bind keys to bean properties by name;
     * reply keys with no matching property are dropped.
     */
    @Override
    protected UserPublishInfo successParer(JSONObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), UserPublishInfo.class);
    }

    public static class UserPublishInfo {
        private String success;
        private String message;
        /**
         * Kept as the raw string from the reply; nothing here interprets it.
         */
        private String is_next;
        private List<DataBean> data;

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

        public String getIs_next() {
            return is_next;
        }

        public void setIs_next(String is_next) {
            this.is_next = is_next;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One notice in the reply. Any field whose key is missing stays null, including the pic
         * list of image strings.
         */
        public static class DataBean {
            private String id;
            private String avatar;
            private String username;
            private String content;
            private String time;
            private String type;
            private List<String> pic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getPic() {
                return pic;
            }

            public void setPic(List<String> pic) {
                this.pic = pic;
            }
        }
    }
}
