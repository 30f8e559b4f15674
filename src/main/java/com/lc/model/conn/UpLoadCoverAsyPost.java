/*
 * Sends a cover-image upload (act "upload_cover") for a user, with the image passed as the string
 * field img, and parses the reply into a BaseBean. Both setters return this, so they chain. A
 * reply whose success code is not MyUtils.NET_SUCCESS yields null and leaves the server message in
 * TOAST.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_image.php")
public class UpLoadCoverAsyPost extends BaseAsyPost<BaseBean> {

    public String act = "upload_cover";

    public String userId;

    public UpLoadCoverAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String img;

    public UpLoadCoverAsyPost setImg(String img) {
        this.img = img;
        return this;
    }


    public UpLoadCoverAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        BaseBean infoBean = null;
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)){
            // fastjson binds the full reply text to BaseBean by key name.
            infoBean = JSON.parseObject(object.toString(),BaseBean.class);
        } else {
            TOAST = object.optString("message");
        }
        return infoBean;
    }
}
