/*
 * Carries a user id and a username with the fixed act "edit_username" to member.php and maps the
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
public class EditUserNameAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_username";
	public String username;

	public EditUserNameAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditUserNameAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public EditUserNameAsyPost setUsername( String username ) {
		this.username = username;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// Success is a text match against MyUtils.NET_SUCCESS. On a match the full reply becomes a
		// BaseBean; otherwise null comes back and "message" is kept in TOAST.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
