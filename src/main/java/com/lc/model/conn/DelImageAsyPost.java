/*
 * Carries a user id and an image id with the fixed act "del" to member_image.php and maps the JSON
 * reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member_image.php")
public class DelImageAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "del";
    public String image_id;

	public DelImageAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public DelImageAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public DelImageAsyPost setImage_id( String image_id ) {
		this.image_id = image_id;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// Only a "success" text equal to MyUtils.NET_SUCCESS yields a bean, parsed from the whole
		// reply. Any other reply returns null and leaves its "message", or "" if absent, in the
		// inherited TOAST.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
