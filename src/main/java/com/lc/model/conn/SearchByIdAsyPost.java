/*
 * Searches members by a word, one page at a time, and maps the reply into SearchByIdInfo. word and
 * page are set through chained setters. parser converts a successful reply with fastjson, or
 * stores the server message in TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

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
    protected SearchByIdInfo parser(JSONObject jsonObject) {
        SearchByIdInfo info = null;
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(jsonObject.toString(), SearchByIdInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    /**
     * Adds nothing of its own; the search reply is parsed with the properties inherited from
     * FollowListInfo.
     */
    public static class SearchByIdInfo extends FollowListAsyPost.FollowListInfo {
    }
}
