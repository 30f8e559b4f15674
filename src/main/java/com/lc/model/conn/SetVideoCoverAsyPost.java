/*
 * Models a set_video_cover request against member_video.php with a user id and a video id, set
 * through chaining setters. parser maps a reply whose success equals MyUtils.NET_SUCCESS into a
 * BaseBean with fastjson. Otherwise it stores the message in TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 设置视频封面
 */
@HttpInlet("member_video.php")
public class SetVideoCoverAsyPost extends BaseAsyPost<BaseBean> {

    public String act = "set_video_cover";

    public String userId;

    public String video_id;

    public SetVideoCoverAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public SetVideoCoverAsyPost setVideo_id(String video_id) {
        this.video_id = video_id;
        return this;
    }

    public SetVideoCoverAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject data) {
        // optString returns an empty string for an absent key, so this comparison cannot throw on
        // a malformed reply.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), BaseBean.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }
}
