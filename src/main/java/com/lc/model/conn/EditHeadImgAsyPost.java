/*
 * Request object for changing the user's head image. act is fixed to Conn.EDIT_IMG, and userId and
 * img are set through chained setters that each return this. The AsyCallBack passed to the
 * constructor is typed to HeadImgInfo. successParer maps the whole response JSON onto HeadImgInfo
 * with fastjson, so success, message and data.avatar fill from keys of the same names.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 头像修改
 */
@HttpInlet(Conn.Member)
public class EditHeadImgAsyPost extends BaseAsyPost<EditHeadImgAsyPost.HeadImgInfo> {

    public String act = Conn.EDIT_IMG;
    public String userId;
    public String img;

    public EditHeadImgAsyPost(AsyCallBack<HeadImgInfo> asyCallBack) {
        super(asyCallBack);
    }

    public EditHeadImgAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public EditHeadImgAsyPost setImg(String img) {
        this.img = img;
        return this;
    }

    @Override
    protected HeadImgInfo successParer(JSONObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), HeadImgInfo.class);
    }

    public static class HeadImgInfo {
        private String success;
        private String message;
        private DataBean data;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Holds only avatar. A key missing from the response leaves its field null.
         */
        public static class DataBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
