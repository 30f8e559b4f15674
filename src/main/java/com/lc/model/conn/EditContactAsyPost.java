/*
 * Carries a user id, an MSN value and a telephone number with the fixed act "edit_contact" to
 * member.php and maps the JSON reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class EditContactAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_contact";
	public String MSN;
	public String telephone;

	public EditContactAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditContactAsyPost setMSN( String MSN ) {
		this.MSN = MSN;
		return this;
	}
	public EditContactAsyPost setTelephone( String telephone ) {
		this.telephone = telephone;
		return this;
	}
	public EditContactAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// Only a "success" text equal to MyUtils.NET_SUCCESS yields a bean parsed from the full
		// reply. Anything else returns null and leaves "message", or "" if it is absent, in the
		// inherited TOAST.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
