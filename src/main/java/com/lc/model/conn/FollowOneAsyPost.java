/*
 * Carries a user id and a fansId with the fixed act "follow_one" to member.php and maps a
 * successful reply into the nested FollowOneBean, which keeps the reply's success, message and
 * type strings.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class FollowOneAsyPost extends BaseAsyPost<FollowOneAsyPost.FollowOneBean> {

	public String userId;
	public String act = "follow_one";
	public String fansId;

	public FollowOneAsyPost(AsyCallBack<FollowOneBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public FollowOneAsyPost setFansId( String fansId ) {
		this.fansId = fansId;
		return this;
	}
	public FollowOneAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}

	@Override
	protected FollowOneBean parser(JSONObject jsonObject) {
		FollowOneBean info = null;
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			// Only a "success" equal to MyUtils.NET_SUCCESS builds the bean, with fastjson copying
			// the "type" key through setType. Other replies return null and leave "message" in
			// TOAST.
			info = JSON.parseObject( jsonObject.toString(), FollowOneBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

    /**
     * Because it is static, fastjson can create it without an outer FollowOneAsyPost. A reply
     * lacking "type" leaves getType null.
     */
    public static class FollowOneBean {
        private String success;
        private String message;
        private String type;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
