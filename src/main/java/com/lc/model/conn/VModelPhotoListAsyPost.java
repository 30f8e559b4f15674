/*
 * Fetches one page of photo entries (act "vmodel_photo") for a user and a city. It shares
 * ModelLatestInfo as its result type with VModelNewListAsyPost, so both replies are read through
 * the same bean. Setters chain and take strings, so a page number is passed as text such as "1". A
 * non-success reply returns null with the message in TOAST.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.ModelLatestInfo;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("vmodel_index.php")
public class VModelPhotoListAsyPost extends BaseAsyPost<ModelLatestInfo> {
    public String act = "vmodel_photo";

    public String userId;

    public VModelPhotoListAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String city_id;

    public VModelPhotoListAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public String page;

    public VModelPhotoListAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public VModelPhotoListAsyPost(AsyCallBack<ModelLatestInfo> back) {
        super(back);
    }

    @Override
    protected ModelLatestInfo parser(JSONObject object) {
        ModelLatestInfo infoBean = null;
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)){
            // The full reply is re-parsed into ModelLatestInfo by matching key names.
            infoBean = JSON.parseObject(object.toString(),ModelLatestInfo.class);
        } else {
            TOAST = object.optString("message");
        }
        return infoBean;
    }
}
