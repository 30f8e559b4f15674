/*
 * Uploads an image under act "upload_card_pic_up" for a user and parses the reply into a BaseBean.
 * Unlike most posts in this package, parser stores the server message in TOAST before checking the
 * code, so TOAST is set on success as well as on failure.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_image.php")
public class UploadConifrmAsyPost extends BaseAsyPost<BaseBean>{
    public String act = "upload_card_pic_up";

    public String img;

    public UploadConifrmAsyPost setImg(String img) {
        this.img = img;
        return this;
    }

    public String userId;

    public UploadConifrmAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }


    public UploadConifrmAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        BaseBean infoBean = null;
        TOAST = object.optString("message");
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)){
            // When success differs from MyUtils.NET_SUCCESS this is skipped and null is returned,
            // with TOAST already holding the message.
            infoBean = JSON.parseObject(object.toString(),BaseBean.class);
        }
        return infoBean;
    }
}
