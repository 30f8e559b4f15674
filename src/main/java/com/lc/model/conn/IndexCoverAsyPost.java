/*
 * Models a vmodel_super request against index.php that carries a user id, a city id and a page,
 * all as strings set through chaining setters. On a reply whose success equals
 * MyUtils.NET_SUCCESS, parser maps the whole JSON into an IndexCoverInfo. That object holds the
 * message, an is_next string and a list of CoverBean entries. On any other reply, parser stores
 * the message in TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.CoverBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("index.php")
public class IndexCoverAsyPost extends BaseAsyPost<IndexCoverAsyPost.IndexCoverInfo> {
    public String act = "vmodel_super";

    public String userId;

    public String city_id;

    /**
     * The page number is passed as a string, so the caller formats it; nothing here checks its
     * range.
     */
    public String page;

    public IndexCoverAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public IndexCoverAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public IndexCoverAsyPost setPage(String page) {
        this.page = page;
        return this;
    }


    public IndexCoverAsyPost(AsyCallBack<IndexCoverInfo> back) {
        super(back);
    }

    @Override
    protected IndexCoverInfo parser(JSONObject data) {
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            // fastjson uses the generic field type to turn the data array into a List<CoverBean>.
            // A reply without data leaves that list null, not empty.
            return JSON.parseObject(data.toString(), IndexCoverInfo.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }


    public static class IndexCoverInfo {

        private String success;
        private String message;
        /**
         * Raw paging flag returned next to the list; it is stored as a string and nothing in this
         * class interprets it.
         */
        private String is_next;
        private List<CoverBean> data;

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

        public List<CoverBean> getData() {
            return data;
        }

        public void setData(List<CoverBean> data) {
            this.data = data;
        }
    }
}
