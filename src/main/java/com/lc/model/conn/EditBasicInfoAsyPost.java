/*
 * Gathers height, weight, chestline, waistline, hipline, shoe size, eye colour and hair colour,
 * plus a "basic" value, all as Strings, under the fixed act "edit_basic" for member.php. The
 * setters return this, so a caller can chain any subset of them. The parser maps the reply to a
 * BaseBean.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member.php")
public class EditBasicInfoAsyPost extends BaseAsyPost<BaseBean> {

	public String userId;
	public String act = "edit_basic";
	/**
	 * Every field is a String and none is checked here, so units and formats are whatever the
	 * caller passes. Any setter that is not called leaves its field null.
	 */
	public String basic;
	public String height;
	public String weight;
	public String chestline;
	public String waistline;
	public String hipline;
	public String shoe_size;
	public String eye_color;
	public String hair_color;

	public EditBasicInfoAsyPost(AsyCallBack<BaseBean> asyCallBack) {
		super(asyCallBack);
	}
	
	public EditBasicInfoAsyPost setBasic( String basic ) {
		this.basic = basic;
		return this;
	}
	public EditBasicInfoAsyPost setHeight( String height ) {
		this.height = height;
		return this;
	}
	public EditBasicInfoAsyPost setWeight( String weight ) {
		this.weight = weight;
		return this;
	}
	public EditBasicInfoAsyPost setChestline( String chestline ) {
		this.chestline = chestline;
		return this;
	}
	public EditBasicInfoAsyPost setWaistline( String waistline ) {
		this.waistline = waistline;
		return this;
	}
	public EditBasicInfoAsyPost setHipline( String hipline ) {
		this.hipline = hipline;
		return this;
	}
	public EditBasicInfoAsyPost setShoe_size( String shoe_size ) {
		this.shoe_size = shoe_size;
		return this;
	}
	public EditBasicInfoAsyPost setEye_color( String eye_color ) {
		this.eye_color = eye_color;
		return this;
	}
	public EditBasicInfoAsyPost setHair_color( String hair_color ) {
		this.hair_color = hair_color;
		return this;
	}
	public EditBasicInfoAsyPost setUserId( String userId ) {
		this.userId = userId;
		return this;
	}

	@Override
	protected BaseBean parser(JSONObject jsonObject) {
		BaseBean info = null;
		// A "success" matching MyUtils.NET_SUCCESS gives a parsed BaseBean; otherwise null is
		// returned and "message" is kept in TOAST.
		if ( jsonObject.optString( "success" ).equals( MyUtils.NET_SUCCESS ) ) {
			info = JSON.parseObject( jsonObject.toString(), BaseBean.class );
		}else {
            TOAST = jsonObject.optString("message");
        }
		return info;
	}

}
