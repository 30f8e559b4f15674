/*
 * Carries a user id and a message id with the fixed act "message_del" to member.php and maps the
 * JSON reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class DelMessageAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "message_del";
	public String messageId;

	public DelMessageAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public DelMessageAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public DelMessageAsyPost setMessageId( String messageId ) {
		this.messageId = messageId;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
        // TOAST takes the reply's "message" before the check, so it is set on success as well as
        // on failure. Only a "success" equal to MyUtils.NET_SUCCESS yields a parsed bean;
        // otherwise null is returned.
        TOAST = jsonObject.optString( "message" );
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}
		return info;
	}

}
