/*
 * Carries a user id and a review id with the fixed act "review_del" to notice.php and maps the
 * JSON reply to a BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("notice.php")
public class DeleteCommentAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "review_del";
	public String reviewId;

	public DeleteCommentAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public DeleteCommentAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}
	public DeleteCommentAsyPost setReviewId( String reviewId ) {
		this.reviewId = reviewId;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// Success is judged by a string comparison with MyUtils.NET_SUCCESS, so optString turns a
		// "success" sent as a JSON boolean or number into its text before matching. A mismatch
		// returns null and keeps "message" in TOAST.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
