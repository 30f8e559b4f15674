/*
 * Fetches one page of entries under act "vmodel_super" for a user and a city and parses the reply
 * into a ModelSuperBean. The three setters return this for chaining, and page is a string, so page
 * 3 is set as "3". parser returns the bean only on MyUtils.NET_SUCCESS; otherwise it returns null
 * and keeps the server message in TOAST.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.ModelSuperBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("vmodel_index.php")
public class VModelSuperAsyPost extends BaseAsyPost<ModelSuperBean> {
    public String act = "vmodel_super";

    public String userId;

    public VModelSuperAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String city_id;

    public VModelSuperAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public String page;

    public VModelSuperAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public VModelSuperAsyPost(AsyCallBack<ModelSuperBean> back) {
        super(back);
    }

    @Override
    protected ModelSuperBean parser(JSONObject object) {
        ModelSuperBean infoBean = null;
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)){
            // The whole reply text is bound to ModelSuperBean by key name.
            infoBean = JSON.parseObject(object.toString(),ModelSuperBean.class);
        } else {
            TOAST = object.optString("message");
        }
        return infoBean;
    }
}
