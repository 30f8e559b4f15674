/*
 * Requests one page of a user's follow list with the fixed act "follow_list" from member.php and
 * maps a successful reply into the nested FollowListInfo. That holder keeps the success and
 * message strings, an is_next string, and the entries of the "data" array as FollowBean objects.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.FollowBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;

import org.json.JSONObject;

@HttpInlet("member.php")
public class FollowListAsyPost extends BaseAsyPost<FollowListAsyPost.FollowListInfo> {

	public String userId;
	public String act = "follow_list";
	/**
	 * page is kept as a String and stays null unless setPage is called.
	 */
	public String page;

	public FollowListAsyPost(AsyCallBack<FollowListInfo> asyCallBack) {
		super(asyCallBack);
	}
	
	public FollowListAsyPost setPage( String page ) {
		this.page = page;
		return this;
	}
	public FollowListAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}

	@Override
	protected FollowListInfo parser(JSONObject jsonObject) {
		FollowListInfo info = null;
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			// fastjson reads the element type of the "data" list from the ArrayList<FollowBean>
			// parameter of setData, so each array entry becomes a FollowBean; an absent "data"
			// leaves getData null. A mismatch returns null and puts "message" in TOAST.
			info = JSON.parseObject( jsonObject.toString(), FollowListInfo.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}
	
	public static class FollowListInfo {

        private String success;
        private String message;
        private String is_next;
        private ArrayList<FollowBean> data;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getIs_next() {
            return is_next;
        }

        public void setIs_next(String is_next) {
            this.is_next = is_next;
        }

        public ArrayList<FollowBean> getData() {
            return data;
        }

        public void setData(ArrayList<FollowBean> data) {
            this.data = data;
        }
    }
}
