/*
 * Fetches one page of the likes on the notice identified by nid and parses the reply into
 * ZanListInfo, which has the same shape as FollowListInfo. Unlike a successParer override, parser
 * checks the success code itself. Only a reply whose "success" equals MyUtils.NET_SUCCESS is
 * bound; otherwise the server message goes into TOAST and null is returned.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 点赞列表
 */
@HttpInlet(Conn.Notice)
public class ZanListAsyPost extends BaseAsyPost<ZanListAsyPost.ZanListInfo> {

    public String nid;
    public String act = Conn.ZAN_LIST;
    public String page;

    public ZanListAsyPost(AsyCallBack<ZanListInfo> asyCallBack) {
        super(asyCallBack);
    }

    public ZanListAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public ZanListAsyPost setNid(String nid) {
        this.nid = nid;
        return this;
    }

    @Override
    protected ZanListInfo parser(JSONObject jsonObject) {
        ZanListInfo info = null;
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = JSON.parseObject(jsonObject.toString(), ZanListInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    public static class ZanListInfo extends FollowListAsyPost.FollowListInfo {
    }
}
