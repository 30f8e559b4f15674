/*
 * Models a model_super request against model_index.php carrying user id, city id and page strings,
 * all set through setters that return this. parser turns a reply whose success equals
 * MyUtils.NET_SUCCESS into a ModelSuperBean via fastjson. Any other reply leaves its message in
 * TOAST and gives null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.ModelSuperBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("model_index.php")
public class ModelSuperAsyPost extends BaseAsyPost<ModelSuperBean> {
    /**
     * Fixed action name, public and non-final like the parameter fields below it.
     */
    public String act = "model_super";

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

    public ModelSuperAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ModelSuperAsyPost setCity_id(String city_id) {
        this.city_id = city_id;
        return this;
    }

    public ModelSuperAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    public ModelSuperAsyPost(AsyCallBack<ModelSuperBean> back) {
        super(back);
    }

    @Override
    protected ModelSuperBean parser(JSONObject data) {
        // A reply with no success key yields an empty string here and takes the failure path.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), ModelSuperBean.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }


}
