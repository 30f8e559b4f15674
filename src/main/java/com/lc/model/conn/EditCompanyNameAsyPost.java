/*
 * Carries a user id and a company name with the fixed act "edit_company" to member.php and maps
 * the JSON reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class EditCompanyNameAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_company";
	public String company;

	public EditCompanyNameAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditCompanyNameAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public EditCompanyNameAsyPost setCompany( String company ) {
		this.company = company;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
        // TOAST gets "message" on every reply. optBoolean is true for a JSON true or the text
        // "true" in any case, and false otherwise, even when the key is missing.
        TOAST = jsonObject.optString( "message" );
		if ( jsonObject.optBoolean( "success" ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}
		return info;
	}

}
