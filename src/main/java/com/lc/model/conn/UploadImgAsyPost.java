/*
 * Uploads a photo for a user under act "upload", with the photo passed as the string field
 * photostr, and returns the reply as a BaseBean. The setters return this, so they chain. parser
 * binds the reply only on the MyUtils.NET_SUCCESS code; any other code gives null and puts the
 * server message in TOAST.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_image.php")
public class UploadImgAsyPost extends BaseAsyPost<BaseBean> {

    public String act = "upload";

    public String userId;

    public UploadImgAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String photostr;

    public UploadImgAsyPost setPhotostr(String photostr) {
        this.photostr = photostr;
        return this;
    }


    public UploadImgAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        BaseBean infoBean = null;
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)) {
            // The full reply text is re-parsed into BaseBean by key name.
            infoBean = JSON.parseObject(object.toString(), BaseBean.class);
        } else {
            TOAST = object.optString("message");
        }
        return infoBean;
    }
}
