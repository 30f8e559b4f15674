/*
 * Sends a user's basic profile (name, sex, img, intro, MSN, mobile and location fields) to the
 * member endpoint with act Conn.PERFECT_INFO. Setters assign one field each and return this for
 * chaining, and unset fields stay null. The parser turns a successful response into CompleteInfo,
 * which carries only success and message. On failure it sets TOAST to the server message and
 * returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Member)
public class CompleteSimpleInfoAsyPost extends BaseAsyPost<CompleteSimpleInfoAsyPost.CompleteInfo> {
    public String act = Conn.PERFECT_INFO;//方法
    public String userId;//用户id
    public String username;//用户名
    public String sex;//性别
    public String MSN;
    public String img;
    public String intro;
    public String mobile;//手机号
    public String country;//国家
    public String city;//城市id
    /**
     * Set only through its own setter, independently of country and city, so callers keep the
     * three consistent themselves.
     */
    public String address_id;//地址



    public CompleteSimpleInfoAsyPost setImg(String img) {
        this.img = img;
        return this;
    }

    public CompleteSimpleInfoAsyPost setUsername(String username) {
        this.username = username;
        return this;
    }

    public CompleteSimpleInfoAsyPost setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public CompleteSimpleInfoAsyPost setIntro(String intro) {
        this.intro = intro;
        return this;
    }

    public CompleteSimpleInfoAsyPost setMSN(String MSN) {
        this.MSN = MSN;
        return this;
    }

    public CompleteSimpleInfoAsyPost setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public CompleteSimpleInfoAsyPost setCountry(String country) {
        this.country = country;
        return this;
    }

    public CompleteSimpleInfoAsyPost setCity(String city) {
        this.city = city;
        return this;
    }

    public CompleteSimpleInfoAsyPost setAddress_id(String address_id) {
        this.address_id = address_id;
        return this;
    }

    public CompleteSimpleInfoAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }


    /**
     * Apart from act, every field starts null until a setter assigns it.
     */
    public CompleteSimpleInfoAsyPost(AsyCallBack<CompleteInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected CompleteInfo parser(JSONObject jsonObject) {
        CompleteInfo completeInfo = null;
        // optString gives an empty string when success is absent, so such responses return null.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            completeInfo = JSON.parseObject(jsonObject.toString(), CompleteInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return completeInfo;
    }

    /**
     * Holds only the status and message, so a caller learns whether the call succeeded but
     * receives no profile data back.
     */
    public static class CompleteInfo {
        private String success;
        private String message;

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
    }
}
