/*
 * Builds a request to the member endpoint with act set to Conn.APPROVE_INFO, carrying the user's
 * identity, contact, model and body-measurement values as public strings. Each setter assigns one
 * field and returns this, so calls can be chained; fields never set stay null. The parser maps a
 * successful response onto BaseBean with fastjson. Otherwise it records the server's message in
 * TOAST and returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Selects Conn.Member, member.php, as the entry for this request; the server path comes from the
 * HttpServer annotation on BaseAsyPost.
 */
@HttpInlet(Conn.Member)
public class ApproveInfoAsyPost extends BaseAsyPost<BaseBean> {
    /**
     * Holds Conn.APPROVE_INFO, the value "authenticate", from construction on; unlike the other
     * fields it has no setter.
     */
    public String act = Conn.APPROVE_INFO;//方法
    public String userId;//用户id
    public String mobile;//手机号
    public String MSN;
    public String country;//国家
    public String city;//城市id
    public String username;//用户名
    public String check_type;//认证模式
    public String type;//模特类别
    public String company;
    public String model_state;
    public String img;
    public String eye_color;
    public String hair_color;
    public String sex;//性别
    public String intro;
    public String style;
    public String weight;
    /**
     * Chest, waist and hip, like weight, height and shoe size, are plain strings, so whatever unit
     * or format the caller supplies is stored as given.
     */
    public String chestline;
    public String waistline;
    public String hipline;
    public String shoe_size;
    public String basic;
    public String work_intro;
    public String award_intro;
    public String height;

    public ApproveInfoAsyPost setCompany(String company) {
        this.company = company;
        return this;
    }

    public ApproveInfoAsyPost setModel_state(String model_state) {
        this.model_state = model_state;
        return this;
    }

    public ApproveInfoAsyPost setImg(String img) {
        this.img = img;
        return this;
    }

    public ApproveInfoAsyPost setEye_color(String eye_color) {
        this.eye_color = eye_color;
        return this;
    }

    public ApproveInfoAsyPost setHair_color(String hair_color) {
        this.hair_color = hair_color;
        return this;
    }

    public ApproveInfoAsyPost setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public ApproveInfoAsyPost setIntro(String intro) {
        this.intro = intro;
        return this;
    }

    public ApproveInfoAsyPost setStyle(String style) {
        this.style = style;
        return this;
    }

    public ApproveInfoAsyPost setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public ApproveInfoAsyPost setChestline(String chestline) {
        this.chestline = chestline;
        return this;
    }

    public ApproveInfoAsyPost setWaistline(String waistline) {
        this.waistline = waistline;
        return this;
    }

    public ApproveInfoAsyPost setHipline(String hipline) {
        this.hipline = hipline;
        return this;
    }

    public ApproveInfoAsyPost setShoe_size(String shoe_size) {
        this.shoe_size = shoe_size;
        return this;
    }

    public ApproveInfoAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;

    }

    public ApproveInfoAsyPost setCheck_type(String check_type) {
        this.check_type = check_type;
        return this;
    }

    public ApproveInfoAsyPost setUsername(String username) {
        this.username = username;
        return this;
    }

    public ApproveInfoAsyPost setType(String type) {
        this.type = type;
        return this;
    }

    public ApproveInfoAsyPost setMSN(String MSN) {
        this.MSN = MSN;
        return this;
    }

    public ApproveInfoAsyPost setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ApproveInfoAsyPost setCountry(String country) {
        this.country = country;
        return this;
    }

    public ApproveInfoAsyPost setCity(String city) {
        this.city = city;
        return this;
    }

    public ApproveInfoAsyPost setAward_intro(String award_intro) {
        this.award_intro = award_intro;
        return this;
    }

    public ApproveInfoAsyPost setBasic(String basic) {
        this.basic = basic;
        return this;
    }

    public ApproveInfoAsyPost setWork_intro(String work_intro) {
        this.work_intro = work_intro;
        return this;
    }

    public ApproveInfoAsyPost setHeight(String height) {
        this.height = height;
        return this;
    }

    /**
     * Only the callback is passed on to the base class, so every field except act starts null.
     */
    public ApproveInfoAsyPost(AsyCallBack<BaseBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        BaseBean baseBean = null;
        // optString returns an empty string when success is absent, so such a response fails the
        // comparison and yields null instead of throwing.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            // Re-serializes the whole response so fastjson can fill BaseBean's matching properties
            // from its keys.
            baseBean = JSON.parseObject(jsonObject.toString(), BaseBean.class);
        } else {
            // TOAST is set only on failure here, whereas BaseAsyPost.parser sets it for both
            // outcomes.
            TOAST = jsonObject.optString("message");
        }
        return baseBean;
    }

    /**
     * A plain holder for a response's message and success strings.
     */
    public static class ApproveInfo {

        private String message;
        private String success;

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
