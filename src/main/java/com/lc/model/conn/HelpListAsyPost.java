/*
 * Request for the help list; it takes no input beyond the fixed act Conn.HELP. parser checks
 * success against MyUtils.NET_SUCCESS. On a match it maps the whole response onto HelpListInfo;
 * otherwise it sets TOAST from message and returns null. Each entry is a title and a url.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 帮助中心
 */
@HttpInlet(Conn.Member)
public class HelpListAsyPost extends BaseAsyPost<HelpListAsyPost.HelpListInfo> {

    public String act = Conn.HELP;

    public HelpListAsyPost(AsyCallBack<HelpListInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected HelpListInfo parser(JSONObject jsonObject) {
        // Starts as null, so the single return gives null whenever the success test fails.
        HelpListInfo info = null;
        // optString turns a missing success key into an empty string, which fails this match.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(jsonObject.toString(), HelpListInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    public static class HelpListInfo {

        private String success;
        private String message;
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
         * One help entry. The url is kept as text and is not checked.
         */
        public static class DataBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
