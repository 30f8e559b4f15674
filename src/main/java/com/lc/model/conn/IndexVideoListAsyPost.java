/*
 * Request for one page of a user's videos. It is annotated with Conn.Member_video and uses the
 * same act value Conn.LIST as the photo list. userId and page come from chained setters.
 * successParer maps the whole response onto IndexVideoListInfo with no success check of its own.
 * Each entry holds an id, a url, a separate pic address and an is_show flag, with is_next at the
 * top level.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 主页视频列表
 */
@HttpInlet(Conn.Member_video)
public class IndexVideoListAsyPost extends BaseAsyPost<IndexVideoListAsyPost.IndexVideoListInfo> {

    public String act = Conn.LIST;
    public String userId;
    /**
     * Text, stored by setPage as given, with no range check.
     */
    public String page;

    public IndexVideoListAsyPost(AsyCallBack<IndexVideoListInfo> asyCallBack) {
        super(asyCallBack);
    }

    public IndexVideoListAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public IndexVideoListAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    @Override
    protected IndexVideoListInfo successParer(JSONObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), IndexVideoListInfo.class);
    }

    public static class IndexVideoListInfo {
        private String success;
        private String message;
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
             * A second address beside url, so each entry keeps two addresses. Either may be null
             * when its key is absent.
             */
            private String pic;
            /**
             * Text; its values are not interpreted here.
             */
            private String is_show;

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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }
        }
    }
}
