/*
 * Carries a user id and a style value with the fixed act "edit_style" to member.php and maps the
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
public class EditStyleAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_style";
	public String style;

	public EditStyleAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditStyleAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public EditStyleAsyPost setStyle( String style ) {
		this.style = style;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// Only a "success" text equal to MyUtils.NET_SUCCESS yields a parsed bean. Any other reply
		// returns null and sets TOAST from "message", which is "" if absent.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
