/*
 * Carries search filters for search.php: people type, sex, type and style strings, city id and
 * page, each set through a setter that returns this. Unlike the other requests in this package, it
 * declares no act field. parser accepts a reply whose success equals MyUtils.NET_SUCCESS and maps
 * it into a SearchResultInfo. That object holds a paging flag string and a list of FollowBean
 * matches. Otherwise parser leaves the message in TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.FollowBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("search.php")
public class SearchResultAsyPost extends BaseAsyPost<SearchResultAsyPost.SearchResultInfo> {
    /**
     * All filters are plain strings with no validation; an unset filter simply stays null in this
     * object.
     */
    public String people_type;

    /**
     * 性别
     */
    public String sex;

    /**
     * 类别
     */
    public String type_str;

    /**
     * 风格
     */

    public String style_str;

    /**
     * 所在城市
     */
    public String city_id;

    /**
     * 页码
     */
    public String page;

    public SearchResultAsyPost setPeople_type(String people_type) {
        this.people_type = people_type;
        return this;
    }

    public SearchResultAsyPost setSex(String sex) {
        this.sex = sex;
        return this;
    }

    /**
     * The caller builds whatever combined string the type filter needs; this setter stores it
     * unchanged.
     */
    public SearchResultAsyPost setType_str(String type_str) {
        this.type_str = type_str;
        return this;
    }

    public SearchResultAsyPost setStyle_str(String style_str) {
        this.style_str = style_str;
        return this;
    }

    public SearchResultAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public SearchResultAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public SearchResultAsyPost(AsyCallBack<SearchResultInfo> back) {
        super(back);
    }

    @Override
    protected SearchResultInfo parser(JSONObject data) {
        // optString turns a missing success key into an empty string, so a malformed reply is
        // handled as failure, not as an exception.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), SearchResultInfo.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }

    public static class SearchResultInfo {

        private String success;
        private String message;
        /**
         * Kept as the server's raw string; nothing in this class converts it to a boolean or
         * checks it.
         */
        private String is_next;
        /**
         * fastjson builds FollowBean items from the data array. A reply without that array leaves
         * this null rather than an empty list, so check before iterating.
         */
        private List<FollowBean> data;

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

        public List<FollowBean> getData() {
            return data;
        }

        public void setData(List<FollowBean> data) {
            this.data = data;
        }

    }
}
