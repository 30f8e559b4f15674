/*
 * Models a send_activity request against member.php with the user id, a business licence image and
 * a banner image, set through setters that return this. parser maps a reply whose success equals
 * MyUtils.NET_SUCCESS into a BaseBean. Otherwise it copies the message into TOAST and returns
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
 * 申请活动
 */
@HttpInlet("member.php")
public class SendActivityAsyPost extends BaseAsyPost<BaseBean> {
    public String act = "send_activity";

    public String userId;
    public String license_img; //营业执照
    public String banner_img;  //横幅图片

    /**
     * Only stores the callback through BaseAsyPost; the three values are set afterwards with the
     * chaining setters.
     */
    public SendActivityAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    public SendActivityAsyPost setLicense_img(String license_img) {
        this.license_img = license_img;
        return this;
    }

    public SendActivityAsyPost setBanner_img(String banner_img) {
        this.banner_img = banner_img;
        return this;
    }

    public SendActivityAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected BaseBean parser(JSONObject data) {
        // A reply lacking success yields an empty string here and goes to the else branch.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), BaseBean.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }
}
