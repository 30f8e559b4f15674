/*
 * Models a join_address request against member.php with a user id and an address id, set through
 * chaining setters. On a reply whose success equals MyUtils.NET_SUCCESS, parser returns a BaseBean
 * mapped by fastjson. On any other reply it stores the message in TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 保存地址
 */
@HttpInlet("member.php")
public class SaveUserAddressAsyPost extends BaseAsyPost<BaseBean> {
    public String act = "join_address";

    public String userId;

    public String address_id;

    public SaveUserAddressAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public SaveUserAddressAsyPost setAddress_id(String address_id) {
        this.address_id = address_id;
        return this;
    }

    public SaveUserAddressAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject data) {
        // A missing success key reads as an empty string and counts as failure.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), BaseBean.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }
}
