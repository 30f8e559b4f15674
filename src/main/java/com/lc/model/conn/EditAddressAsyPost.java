/*
 * Sends a country and a city for a user with the fixed act "edit_adress" to member.php. The parser
 * maps a successful reply to a BaseBean and otherwise returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class EditAddressAsyPost extends BaseAsyPost<BaseBean> {

	/**
	 * Fields left unset stay null. The setters return this, so new
	 * EditAddressAsyPost(cb).setUserId(id).setCountry(c).setCity(ct) fills all three in one chain.
	 */
	public String userId;
	public String act = "edit_adress";
	public String country;
	public String city;

	public EditAddressAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditAddressAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public EditAddressAsyPost setCountry( String country ) {
		this.country = country;
		return this;
	}
	public EditAddressAsyPost setCity( String city ) {
		this.city = city;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
