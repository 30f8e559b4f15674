package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.FollowBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 搜索会员
 */
@HttpInlet(Conn.Search_Member)
public class SearchByIdAsyPost extends BaseAsyPost<SearchByIdAsyPost.SearchByIdInfo> {

    public String word;
    public String page;

    public SearchByIdAsyPost(AsyCallBack<SearchByIdInfo> asyCallBack) {
        super(asyCallBack);
    }

    public SearchByIdAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public SearchByIdAsyPost setWord(String word) {
        this.word = word;
        return this;
    }

    @Override
    protected SearchByIdInfo parser(JSONObject t) {
        SearchByIdInfo info = null;
        if (t.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(t.toString(), SearchByIdInfo.class);
        } else {
            TOAST = t.optString("message");
        }
        return info;
    }

    public static class SearchByIdInfo {

        private String success;
        private String message;
        private String is_next;
        private ArrayList<FollowBean> data;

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

        public ArrayList<FollowBean> getData() {
            return data;
        }

        public void setData(ArrayList<FollowBean> data) {
            this.data = data;
        }
    }
}
