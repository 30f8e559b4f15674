/*
 * Carries a user id and a video id with the fixed act "del" to member_video.php and maps the JSON
 * reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_video.php")
public class DelVideoAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "del";
    public String video_id;

	public DelVideoAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public DelVideoAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public DelVideoAsyPost setVideo_id( String video_id ) {
		this.video_id = video_id;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// A "success" text equal to MyUtils.NET_SUCCESS makes fastjson parse the whole reply into
		// a BaseBean. Any other value returns null and puts the reply's "message", or "" when
		// absent, into TOAST.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
