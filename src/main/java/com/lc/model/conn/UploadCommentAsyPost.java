/*
 * Posts a comment (act "review_add") with its text, the author userId and the target noticeId, and
 * parses the reply into UpLoadCommentInfo. Each setter returns this, so all three values can be
 * chained onto the constructor. When success equals MyUtils.NET_SUCCESS, the reply is bound to the
 * bean; otherwise the result is null and the server message goes to TOAST.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("notice.php")
public class UploadCommentAsyPost extends BaseAsyPost<UploadCommentAsyPost.UpLoadCommentInfo> {
    public String act = "review_add";

    public String content;

    public UploadCommentAsyPost setContent(String content) {
        this.content = content;
        return this;
    }

    public String userId;

    public UploadCommentAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String noticeId;

    public UploadCommentAsyPost setNoticeId(String noticeId) {
        this.noticeId = noticeId;
        return this;
    }


    public UploadCommentAsyPost(AsyCallBack<UpLoadCommentInfo> back) {
        super(back);
    }

    @Override
    protected UpLoadCommentInfo parser(JSONObject object) {
        UpLoadCommentInfo infoBean = null;
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)){
            // Binding by key name puts the top-level "id" of the reply into the id field alongside
            // success and message.
            infoBean = JSON.parseObject(object.toString(),UpLoadCommentInfo.class);
        } else {
            TOAST = object.optString("message");
        }
        return infoBean;
    }

    public static class UpLoadCommentInfo {

        private String success;
        private String message;
        /**
         * Filled only when the reply has a top-level "id" key; otherwise it stays null.
         */
        private String id;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
