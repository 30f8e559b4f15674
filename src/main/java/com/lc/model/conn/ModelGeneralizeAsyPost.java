/*
 * Loads one page of banner entries and notice entries, with the likes, pictures and reviews of
 * each notice. The caller fills city_id, userId and page through chained setters, and act is fixed
 * to Conn.MODEL_GENGERALIZE. parser converts a successful reply with fastjson, or stores the
 * server message in TOAST and returns null. ModelGeneralizeInfo holds is_next and one data object.
 * DataBean splits that object into banner_list and notice_list, and their nested types read the
 * keys of each entry.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.LikesBean;
import com.lc.model.bean.ReViewBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.List;

@HttpInlet(Conn.Notice_Index)
public class ModelGeneralizeAsyPost extends BaseAsyPost<ModelGeneralizeAsyPost.ModelGeneralizeInfo> {
    public String act = Conn.MODEL_GENGERALIZE;
    public String city_id;
    public String userId;
    /**
     * Held as text, so the caller converts a page number itself, e.g. page 2 becomes "2"; nothing
     * here checks its range.
     */
    public String page;

    public ModelGeneralizeAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public ModelGeneralizeAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ModelGeneralizeAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public ModelGeneralizeAsyPost(AsyCallBack<ModelGeneralizeInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected ModelGeneralizeInfo parser(JSONObject jsonObject) {
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(jsonObject.toString(), ModelGeneralizeInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return null;
    }

    /**
     * There is no success or message property here, so fastjson skips those keys and keeps only
     * is_next and data.
     */
    public static class ModelGeneralizeInfo {
        /**
         * Kept as the raw text from the reply; this class never interprets it.
         */
        private String is_next;
        private DataBean data;

        public static class DataBean {
            private List<BannerListBean> banner_list;
            private List<NoticeListBean> notice_list;

            /**
             * One banner_list entry with its picurl and uid, both kept as text.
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

            /**
             * One notice_list entry. like and review reuse LikesBean and ReViewBean from the bean
             * package, so fastjson fills their entries with those types' properties; pic is a list
             * of plain strings.
             */
            public static class NoticeListBean {
                private String id;
                private String nuid;
                private String avatar;
                private String username;
                private String content;
                private String time;
                private String is_like;
                /**
                 * None of these lists has an initializer, so each stays null when the reply omits
                 * its key. Callers need a null check before iterating.
                 */
                private List<LikesBean> like;
                private List<String> pic;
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

                public String getIs_like() {
                    return is_like;
                }

                public void setIs_like(String is_like) {
                    this.is_like = is_like;
                }

                public List<LikesBean> getLike() {
                    return like;
                }

                public void setLike(List<LikesBean> like) {
                    this.like = like;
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
             * Returns the stored list itself, not a copy, so a caller that edits it changes this
             * bean.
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
