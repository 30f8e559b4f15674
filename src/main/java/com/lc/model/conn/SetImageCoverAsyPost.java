/*
 * Models a set_image_cover request against member_image.php carrying a user id and an image id,
 * set through chaining setters. parser returns a BaseBean mapped by fastjson when success equals
 * MyUtils.NET_SUCCESS. Otherwise it stores the message in TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 设置图集封面接口
 */
@HttpInlet("member_image.php")
public class SetImageCoverAsyPost extends BaseAsyPost<BaseBean> {
    public String act = "set_image_cover";

    public String userId;

    public String image_id;

    public SetImageCoverAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public SetImageCoverAsyPost setImage_id(String image_id) {
        this.image_id = image_id;
        return this;
    }

    public SetImageCoverAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject data) {
        // optString never returns null, so this comparison is defined for every reply, including
        // one without success.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), BaseBean.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }

}
