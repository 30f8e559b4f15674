/*
 * Models a model_hot request against model_index.php that carries the user id, the city id and the
 * page, set through chaining setters. The constructor passes the callback to BaseAsyPost. parser
 * maps a successful reply straight into a ModelHotBean with fastjson. On failure it leaves the
 * server message in TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.ModelHotBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("model_index.php")
public class ModelHotAsyPost extends BaseAsyPost<ModelHotBean> {
    /**
     * 登录者id
     */
    public String userId;

    /**
     * 城市id
     */
    public String city_id;

    /**
     * 分页码
     */
    public String page;

    /**
     * Declared after the parameter fields but fixed like the other classes' act values; public and
     * not final.
     */
    public String act = "model_hot";

    public ModelHotAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ModelHotAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public ModelHotAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public ModelHotAsyPost(AsyCallBack<ModelHotBean> back) {
        super(back);
    }

    @Override
    protected ModelHotBean parser(JSONObject data) {
        // optString returns an empty string when success is missing, so a malformed reply is
        // treated as a failure.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), ModelHotBean.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }
}
