/*
 * Request for the current user's list of head images. act is fixed to Conn.HEAD_ICON_LIST, and
 * userId is set through a chained setter. parser accepts the response only when its success text
 * equals MyUtils.NET_SUCCESS, then maps it onto HeadIconListInfo, whose data is a list of id and
 * url pairs. On any other success text it puts message into TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.List;

/**
 * The head images the user has uploaded; each has an id (for head_del) and a relative url.
 */
@HttpInlet(Conn.Member)
public class HeadIconListAsyPost extends BaseAsyPost<HeadIconListAsyPost.HeadIconListInfo> {
    public String act = Conn.HEAD_ICON_LIST;

    public String userId;

    public HeadIconListAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public HeadIconListAsyPost(AsyCallBack<HeadIconListInfo> back) {
        super(back);
    }

    @Override
    protected HeadIconListInfo parser(JSONObject data) {
        // Exact, case-sensitive comparison. optString gives an empty string for a missing success
        // key, so that case falls to the else branch.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), HeadIconListInfo.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }

    public static class HeadIconListInfo {

        private String success;
        private String message;
        /**
         * data is a JSON array here, so it maps to a List rather than a single object. A missing
         * key leaves it null.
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Both id and url are text. url is stored as received, with nothing added to it here.
         */
        public static class DataBean {
            private String id;
            private String url;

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
        }
    }
}
