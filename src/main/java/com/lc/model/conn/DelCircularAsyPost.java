/*
 * Asks the notice endpoint, with act Conn.DEL, to delete notice noticeId for userId; both values
 * are set through chainable setters. A successful response becomes a BaseBean via fastjson. A
 * failure sets TOAST to the server message and yields null.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.bean.BaseBean;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Targets Conn.Notice, notice.php, unlike the member-endpoint requests in this package.
 */
@HttpInlet(Conn.Notice)
public class DelCircularAsyPost extends BaseAsyPost<BaseBean> {

    public String act = Conn.DEL;//方法
    public String userId;//用户编号
    public String noticeId;//通告id

    public DelCircularAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public DelCircularAsyPost setNoticeId(String noticeId) {
        this.noticeId = noticeId;
        return this;
    }

    public DelCircularAsyPost(AsyCallBack<BaseBean> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        BaseBean baseBean = null;
        // An absent success key yields an empty string, so the comparison fails and the method
        // returns null.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            baseBean = JSON.parseObject(jsonObject.toString(), BaseBean.class);

        } else {
            TOAST = jsonObject.optString("message");
        }
        return baseBean;
    }


}
