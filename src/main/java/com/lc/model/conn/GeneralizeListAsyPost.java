/*
 * Request for one page of notice entries plus banners. act is fixed to Conn.GENERALIZE_LIST, and
 * userId, city_id and page come from chained setters; the class is annotated with Conn.Notice
 * rather than Conn.Member. parser keeps the response only when its success text equals
 * MyUtils.NET_SUCCESS, and then maps the whole JSON onto GeneralizeInfo. Otherwise it puts message
 * into TOAST and returns null. GeneralizeInfo nests is_next, then data with banner_list and
 * notice_list; each notice carries picture addresses and a list of ReViewBean reviews.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.ReViewBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.List;

@HttpInlet(Conn.Notice)
public class GeneralizeListAsyPost extends BaseAsyPost<GeneralizeListAsyPost.GeneralizeInfo> {
    public String act = Conn.GENERALIZE_LIST;
    public String userId;
    /**
     * Keeps the snake_case form, unlike userId, so its setter is setCity_id. It stays null unless
     * set.
     */
    public String city_id;
    /**
     * Text, stored as given by setPage with no range check.
     */
    public String page;

    public GeneralizeListAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GeneralizeListAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public GeneralizeListAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public GeneralizeListAsyPost(AsyCallBack<GeneralizeInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected GeneralizeInfo parser(JSONObject jsonObject) {
        // Exact, case-sensitive string match. A missing success key gives optString's empty
        // string, which fails the match.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            // Parses the full JSON text, so is_next and data are read from the top level beside
            // success and message. GeneralizeInfo has no fields for those two, so they are not
            // kept.
            return JSON.parseObject(jsonObject.toString(), GeneralizeInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        // Reached only when the success test fails; the reason is then in TOAST.
        return null;
    }

    /**
     * Unlike HelpListInfo or LoginInfo, it has no success or message fields; only is_next and data
     * are mapped.
     */
    public static class GeneralizeInfo {
        private String is_next;
        private DataBean data;

        public static class DataBean {
            private List<BannerListBean> banner_list;
            private List<NoticeListBean> notice_list;

            /**
             * Banner entry. Besides picurl and uid it carries type, title and linkurl, so it is a
             * wider shape than ModelSuperBean's banner and the two are not interchangeable.
             */
            public static class BannerListBean {
                private String picurl;
                private String uid;
                private String type;
                private String title;
                private String linkurl;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getLinkurl() {
                    return linkurl;
                }

                public void setLinkurl(String linkurl) {
                    this.linkurl = linkurl;
                }
            }

            /**
             * One notice. Besides plain text fields, pic is a list of strings, one per picture,
             * and review is a list of ReViewBean. Both stay null when their key is absent.
             */
            public static class NoticeListBean {
                private String id;
                private String nuid;
                private String avatar;
                private String username;
                private String people_check;
                private String content;
                private String time;
                /**
                 * Each element is one picture address as text, in the order the array gives.
                 */
                private List<String> pic;
                /**
                 * ReViewBean is a shared type, so changing its fields changes the mapping here
                 * too.
                 */
                private List<ReViewBean> review;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNuid() {
                    return nuid;
                }

                public void setNuid(String nuid) {
                    this.nuid = nuid;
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

                public String getPeople_check() {
                    return people_check;
                }

                public void setPeople_check(String people_check) {
                    this.people_check = people_check;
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

                public List<String> getPic() {
                    return pic;
                }

                public void setPic(List<String> pic) {
                    this.pic = pic;
                }

                public List<ReViewBean> getReview() {
                    return review;
                }

                public void setReview(List<ReViewBean> review) {
                    this.review = review;
                }
            }

            /**
             * Returns the stored list itself; null until set or when the key is missing.
             */
            public List<BannerListBean> getBanner_list() {
                return banner_list;
            }

            public void setBanner_list(List<BannerListBean> banner_list) {
                this.banner_list = banner_list;
            }

            public List<NoticeListBean> getNotice_list() {
                return notice_list;
            }

            public void setNotice_list(List<NoticeListBean> notice_list) {
                this.notice_list = notice_list;
            }
        }

        /**
         * Kept as text; its values are not interpreted here.
         */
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
}
