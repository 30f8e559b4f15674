/*
 * Nested holder for one page of a result: an is_next marker plus a data object with a user list
 * and separate top and bottom banner lists. User entries here carry only uid and url. The two
 * banner classes have the same fields but are distinct types, so a top list cannot be assigned to
 * the bottom field. There is no logic, and any value left unset stays null.
 */
package com.lc.model.bean;

import java.util.List;

public class ModelLatestInfo {
    /**
     * Kept as a String, so callers compare its text rather than a boolean.
     */
    private String is_next;
    private DataBean data;

    public static class DataBean {
        private List<UserListBean> user_list;
        /**
         * Top and bottom banners arrive as separate lists, and either may be null.
         */
        private List<BannerTopListBean> banner_top_list;
        private List<BannerBotListBean> banner_bot_list;

        /**
         * Unlike ModelHotBean's user entries, it has no intro or username.
         */
        public static class UserListBean {
            private String uid;
            private String url;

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
        }

        /**
         * Has the same shape as BannerBotListBean, and both pair a picture url with a uid.
         */
        public static class BannerTopListBean {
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

        public static class BannerBotListBean {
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

        public List<BannerTopListBean> getBanner_top_list() {
            return banner_top_list;
        }

        public void setBanner_top_list(List<BannerTopListBean> banner_top_list) {
            this.banner_top_list = banner_top_list;
        }

        public List<BannerBotListBean> getBanner_bot_list() {
            return banner_bot_list;
        }

        public void setBanner_bot_list(List<BannerBotListBean> banner_bot_list) {
            this.banner_bot_list = banner_bot_list;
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
