/*
 * Sends Conn.DEFRIEND_ONE to the member endpoint for the pair of ids given to the constructor,
 * userId and uid. On success the parser builds Info by hand, copying only the response's type
 * string. On failure it sets TOAST and returns null.
 */
package com.lc.model.conn;

import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.Member)
public class DefriendOneAsyPost extends BaseAsyPost<DefriendOneAsyPost.Info> {
    public String act = Conn.DEFRIEND_ONE;//方法
    public String userId;//用户id
    public String uid;//接受用户id

    public DefriendOneAsyPost(String userId, String uid, AsyCallBack<Info> asyCallBack) {
        super(asyCallBack);
        this.userId = userId;
        this.uid = uid;
    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        Info info = null;
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            info = new Info();
            // optString stores an empty string, not null, when type is absent.
            info.type = jsonObject.optString("type");
        } else {
            TOAST = jsonObject.optString("message");
        }
        return info;
    }

    public static class Info {
        /**
         * type : 服务器返回的 type 字段
         */
        public String type;
    }
}
