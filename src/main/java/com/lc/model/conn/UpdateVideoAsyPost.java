/*
 * Submits a video URL update (act "update") for a user and parses the reply into UpdateVideoInfo,
 * which carries only the success code and the message. Setters return this, so they chain. parser
 * builds the bean only when success equals MyUtils.NET_SUCCESS; on any other code it returns null
 * and stores the server message in TOAST.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_video.php")
public class UpdateVideoAsyPost  extends BaseAsyPost<UpdateVideoAsyPost.UpdateVideoInfo>{
    public String act = "update";

    public String userId;

    public UpdateVideoAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String video_url;

    public UpdateVideoAsyPost setVideo_url(String video_url) {
        this.video_url = video_url;
        return this;
    }


    public UpdateVideoAsyPost(AsyCallBack<UpdateVideoInfo> back) {
        super(back);
    }

    @Override
    protected UpdateVideoInfo parser(JSONObject object) {
        UpdateVideoInfo info = null;
        if (object.optString("success").equals(MyUtils.NET_SUCCESS)){
            // The bean is built from the full reply text, and keys other than success and message
            // are skipped because the class has no field for them.
            info = JSON.parseObject(object.toString(),UpdateVideoInfo.class);
        } else {
            TOAST = object.optString("message");
        }
        return info;
    }

    /**
     * It has no explicit constructor, so the implicit public one is there for fastjson to create
     * it.
     */
    public static class UpdateVideoInfo {

        private String success;
        private String message;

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
    }

}
