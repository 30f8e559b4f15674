/*
 * Request for one page of a user's photo album. It is annotated with Conn.Member_photo and shares
 * the act value Conn.LIST with the video list, so the two classes differ in the annotation, not in
 * act. successParer maps the whole response onto IndexPhotoListInfo with fastjson and does no
 * success check of its own. Each photo entry carries id, url, an is_show flag, and width and
 * height, all as text, with is_next at the top level.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 主页相册列表
 */
@HttpInlet(Conn.Member_photo)
public class IndexPhotoListAsyPost extends BaseAsyPost<IndexPhotoListAsyPost.IndexPhotoListInfo> {

    public String act = Conn.LIST;
    public String userId;
    /**
     * Text, stored by setPage as given, with no range check.
     */
    public String page;

    public IndexPhotoListAsyPost(AsyCallBack<IndexPhotoListInfo> asyCallBack) {
        super(asyCallBack);
    }

    public IndexPhotoListAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public IndexPhotoListAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    @Override
    protected IndexPhotoListInfo successParer(JSONObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), IndexPhotoListInfo.class);
    }

    public static class IndexPhotoListInfo {
        private String success;
        private String message;
        /**
         * Kept as text; nothing here interprets it.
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

        public static class DataBean {
            private String id;
            private String url;
            /**
             * Stays text; its values are not interpreted here.
             */
            private String is_show;
            /**
             * width and height are Strings, so an aspect ratio needs parsing first: "600" and
             * "400" give 1.5, while an empty or "0" height fails or divides by zero.
             */
            private String width;
            private String height;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }
        }
    }
}
