/*
 * Carries a user id and award_intro text with the fixed act "edit_award_intro" to member.php and
 * maps the JSON reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class EditAwardIntroAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_award_intro";
	public String award_intro;

	public EditAwardIntroAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditAwardIntroAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public EditAwardIntroAsyPost setAward_intro( String award_intro ) {
		this.award_intro = award_intro;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// The bean is built only when "success" matches MyUtils.NET_SUCCESS. On any other value
		// the parser returns null, and the reply's "message" lands in TOAST instead.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
