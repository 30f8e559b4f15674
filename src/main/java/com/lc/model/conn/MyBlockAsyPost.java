/*
 * Fetches one page of the users a member has blocked and maps the reply into MyBlockInfo. Unlike
 * the setter-based requests, page and userId are fixed in the constructor, and act is always
 * Conn.DEFRIEND_LIST. parser converts a successful reply with fastjson, or stores the server
 * message in TOAST and returns null. MyBlockInfo keeps success, message, is_next and a list of
 * DataBean entries, one per blocked user.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 屏蔽列表
 */
@HttpInlet(Conn.Member)
public class MyBlockAsyPost extends BaseAsyPost<MyBlockAsyPost.MyBlockInfo> {

    public String act = Conn.DEFRIEND_LIST;
    public String page;
    public String userId;

    /**
     * Both values are stored as given, null included. There are no setters, so each page needs a
     * new instance.
     */
    public MyBlockAsyPost(String page, String userId, AsyCallBack<MyBlockInfo> asyCallBack) {
        super(asyCallBack);
        this.page = page;
        this.userId = userId;
    }

    @Override
    protected MyBlockInfo parser(JSONObject jsonObject) {
        MyBlockInfo info = null;
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(jsonObject.toString(), MyBlockInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    public static class MyBlockInfo {

        private String success;
        private String message;
        private String is_next;
        /**
         * Stays null if the reply has no data key; an empty JSON array gives an empty list
         * instead.
         */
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
         * One blocked user as sent by the server. Every field, idno and intro included, is carried
         * through as raw text without any checks.
         */
        public static class DataBean {
            private String id;
            private String username;
            private String idno;
            private String intro;
            private String avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getIdno() {
                return idno;
            }

            public void setIdno(String idno) {
                this.idno = idno;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
