/*
 * Request for a paged fans list. act is fixed to Conn.FANS_LIST, and userId and page come from
 * chained setters. parser accepts the response only when its success text equals
 * MyUtils.NET_SUCCESS. Otherwise it stores message in the inherited TOAST field and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 粉丝列表
 */
@HttpInlet(Conn.Member)
public class FansListAsyPost extends BaseAsyPost<FansListAsyPost.FansListInfo> {

    public String userId;
    public String act = Conn.FANS_LIST;
    public String page;

    public FansListAsyPost(AsyCallBack<FansListInfo> asyCallBack) {
        super(asyCallBack);
    }

    public FansListAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public FansListAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected FansListInfo parser(JSONObject jsonObject) {
        FansListInfo info = null;
        // optString returns an empty string for a missing key, so a response without success takes
        // the else branch instead of throwing.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(jsonObject.toString(), FansListInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    /**
     * Adds nothing to FollowListAsyPost.FollowListInfo, so fans responses are read with the same
     * field mapping as that type.
     */
    public static class FansListInfo extends FollowListAsyPost.FollowListInfo {
    }
}
