/*
 * Carries a user id and an img value with the fixed act "edit_picurl" to member.php. The parser
 * maps a successful reply into the nested EditInfo, which keeps the success, message and picurl
 * strings.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class EditPicUrlAsyPost extends BaseAsyPost<EditPicUrlAsyPost.EditInfo> {

	public String userId;
	public String act = "edit_picurl";
	public String img;

	public EditPicUrlAsyPost(AsyCallBack<EditInfo> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditPicUrlAsyPost setImg( String img ) {
		this.img = img;
		return this;
	}
	public EditPicUrlAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}

	@Override
	protected EditInfo parser(JSONObject jsonObject) {
		EditInfo info = null;
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			// fastjson fills EditInfo through its setters by matching key names, so a reply's
			// "picurl" reaches getPicurl, and keys without a setter are dropped. On a mismatch
			// null is returned and TOAST gets "message".
			info = JSON.parseObject( jsonObject.toString(), EditInfo.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}
	
    /**
     * Because it is static, fastjson can create EditInfo without an EditPicUrlAsyPost instance.
     */
    public static class EditInfo {
        private String success;
        private String message;
        private String picurl;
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
        public String getPicurl() {
            return picurl;
        }
        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }

}
