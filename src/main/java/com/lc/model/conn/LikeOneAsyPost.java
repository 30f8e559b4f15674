/*
 * Builds a like_one request for member.php from the logged-in user's id and the other user's id,
 * both set through chaining setters. parser returns a BaseBean mapped from the full reply when
 * success equals MyUtils.NET_SUCCESS. Otherwise it stores the reply's message in TOAST and returns
 * null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 关注/取消关注
 */
@HttpInlet("member.php")
public class LikeOneAsyPost extends BaseAsyPost<BaseBean> {
    public String act = "like_one";

    /**
     * 登录者id
     */
    public String userId;

    /**
     * 关注者id
     */
    public String fansId;

    public LikeOneAsyPost setFansId(String fansId) {
        this.fansId = fansId;
        return this;
    }

    public LikeOneAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public LikeOneAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject data) {
        // Any value other than the success code, including a missing field, falls to the else
        // branch.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), BaseBean.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }
}
