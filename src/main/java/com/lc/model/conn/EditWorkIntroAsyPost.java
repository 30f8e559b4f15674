/*
 * Carries a user id and work_intro text with the fixed act "edit_work_intro" to member.php and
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
public class EditWorkIntroAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_work_intro";
	public String work_intro;

	public EditWorkIntroAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditWorkIntroAsyPost setWork_intro( String work_intro ) {
		this.work_intro = work_intro;
		return this;
	}
	public EditWorkIntroAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// When "success" equals MyUtils.NET_SUCCESS the reply is parsed into a BaseBean. For any
		// other value the parser returns null and TOAST receives "message", or "" if the key is
		// missing.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
