/*
 * Carries a user id and a model_state value with the fixed act "edit_model_state" to member.php
 * and maps the JSON reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class EditModelStateAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_model_state";
	public String model_state;

	public EditModelStateAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditModelStateAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public EditModelStateAsyPost setModel_state( String model_state ) {
		this.model_state = model_state;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// A matching "success" returns a BaseBean built from the full reply. A mismatch returns
		// null and copies the reply's "message" into TOAST.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
