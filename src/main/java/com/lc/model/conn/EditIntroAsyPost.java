/*
 * Carries a user id and intro text with the fixed act "edit_intro" to member.php and maps the JSON
 * reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class EditIntroAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_intro";
	public String intro;

	public EditIntroAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditIntroAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public EditIntroAsyPost setIntro( String intro ) {
		this.intro = intro;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// fastjson reparses the whole reply text only when "success" equals MyUtils.NET_SUCCESS;
		// otherwise null comes back and TOAST holds "message".
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
