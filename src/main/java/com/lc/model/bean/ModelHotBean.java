/*
 * Nested holder for one page of a result: an is_next marker plus a data object holding a user list
 * and a banner list. Each user entry carries uid, url, intro and username, and each banner a
 * picture url and a uid. There is no logic; values are set and read through getters and setters,
 * and anything left unset stays null.
 */
package com.lc.model.bean;

import java.util.List;

public class ModelHotBean {
    /**
     * Kept as a String, so callers compare its text rather than a boolean.
     */
    private String is_next;
    private DataBean data;

    /**
     * Either list may be null when unset, so callers check before iterating.
     */
    public static class DataBean {
        private List<UserListBean> user_list;
        private List<BannerListBean> banner_list;

        public static class UserListBean {
            private String uid;
            private String url;
            private String intro;
            private String username;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Links a banner picture to a user through uid.
         */
        public static class BannerListBean {
            private String picurl;
            private String uid;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }
    }

    public String getIs_next() {
        return is_next;
    }

    public void setIs_next(String is_next) {
        this.is_next = is_next;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
