/*
 * Builds an up_report request for member.php from the user id, buid, content and imgstr, each set
 * through a setter that returns this. parser gives back a BaseBean mapped from the whole reply
 * when success equals MyUtils.NET_SUCCESS. Otherwise it places the reply's message in TOAST and
 * returns null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 举报
 */
@HttpInlet("member.php")
public class ReportAsyPost extends BaseAsyPost<BaseBean> {
    public String act = "up_report";

    public String userId;

    public String buid;

    public String content;

    /**
     * Taken as a single string; any joining of several image values has to happen before setImgstr
     * is called.
     */
    public String imgstr;

    public ReportAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ReportAsyPost setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public ReportAsyPost setImgstr(String imgstr) {
        this.imgstr = imgstr;
        return this;
    }

    public ReportAsyPost setContent(String content) {
        this.content = content;
        return this;
    }

    public ReportAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject data) {
        // optString never returns null, so this equals call cannot throw on a reply missing
        // success.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), BaseBean.class);
        } else {
            TOAST = data.optString("message");
        }
        return null;
    }
}
