/*
 * Fetches one page of hot entries (act "vmodel_hot") for a user and a city and parses the reply
 * into a ModelHotBean. userId, city_id and page are all strings, so a numeric page must be set as
 * text, for example "1". A failed reply returns null and leaves the server message in TOAST.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.ModelHotBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("vmodel_index.php")
public class VModelHotAsyPost extends BaseAsyPost<ModelHotBean> {
    public String act = "vmodel_hot";

    public String userId;

    public VModelHotAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String city_id;

    public VModelHotAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public String page;

    public VModelHotAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public VModelHotAsyPost(AsyCallBack<ModelHotBean> back) {
        super(back);
    }

    @Override
    protected ModelHotBean parser(JSONObject object) {
        ModelHotBean infoBean = null;
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)){
            // The success branch re-parses the whole reply, so ModelHotBean takes its fields
            // straight from the reply's keys.
            infoBean = JSON.parseObject(object.toString(),ModelHotBean.class);
        } else {
            TOAST = object.optString("message");
        }
        return infoBean;
    }
}
