/*
 * Shared base for this package's request classes, whose class annotation names Conn.SERVICE_PATH
 * as the server. The default parser stores the response's message in TOAST. It then returns
 * successParer's result only when success matches MyUtils.NET_SUCCESS, and null otherwise.
 */
package com.lc.model.conn;

import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

@HttpServer(Conn.SERVICE_PATH)
public class BaseAsyPost<T> extends AsyPost<T> {
    public BaseAsyPost(AsyCallBack<T> asyCallBack) { super(asyCallBack);  }

    @Override
    protected T parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optString("success").equals(MyUtils.NET_SUCCESS) ? successParer(jsonObject) : null;
    }

    /**
     * Hook for subclasses that keep the base parser; it returns null unless overridden.
     */
    protected T successParer(JSONObject jsonObject) {
        return null;
    }
}
