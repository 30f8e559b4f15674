// Stand-in for the com.zcx.helper HTTP library (not served). A request posts the public String fields of
// its class as a form to the @HttpServer + @HttpInlet URL with OkHttp, hands the JSON reply to parser()
// and calls back on the main thread. The system property "lc.server" (e.g. http://127.0.0.1:8080), when
// given, replaces the scheme and host of every server URL, so that runs and tests reach this machine.
package com.zcx.helper.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AsyPost<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int requests;

    protected String TOAST = "";
    private final AsyCallBack<T> callBack;

    public AsyPost(AsyCallBack<T> callBack) {
        this.callBack = callBack;
    }

    protected abstract T parser(JSONObject json);

    /** The URL with its scheme and host replaced by the "lc.server" setting, when that is given. */
    public static String rehost(String url) {
        String server = System.getProperty("lc.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    public void execute() {
        execute(false);
    }

    public void execute(boolean showDialog) {
        final int what = ++requests;
        call(new Step() {
            public void call() throws Exception {
                callBack.onStart(what);
            }
        });
        FormBody.Builder form = new FormBody.Builder();
        for (Field field : getClass().getFields()) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                try {
                    Object value = field.get(this);
                    if (value != null) {
                        form.add(field.getName(), (String) value);
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        HttpServer server = getClass().getAnnotation(HttpServer.class);
        HttpInlet inlet = getClass().getAnnotation(HttpInlet.class);
        String url = rehost((server == null ? "" : server.value()) + (inlet == null ? "" : inlet.value()));
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(what, null, null, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json = null;
                T result = null;
                try {
                    json = new JSONObject(response.body().string());
                    result = parser(json);
                } catch (Exception e) {
                    Log.w("AsyPost", "reply of " + call.request().url() + " not understood", e);
                } finally {
                    response.close();
                }
                finish(what, json, result, TOAST);
            }
        });
    }

    private void finish(final int what, final JSONObject json, final T result, final String toast) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                final String text = toast == null ? "" : toast;
                if (result != null) {
                    call(new Step() {
                        public void call() throws Exception {
                            callBack.onSuccess(text, what, result);
                        }
                    });
                    call(new Step() {
                        public void call() throws Exception {
                            callBack.onSuccess(text, what, json, result);
                        }
                    });
                } else {
                    call(new Step() {
                        public void call() throws Exception {
                            callBack.onFail(text, what);
                        }
                    });
                    call(new Step() {
                        public void call() throws Exception {
                            callBack.onFail(text, what, json);
                        }
                    });
                }
                call(new Step() {
                    public void call() throws Exception {
                        callBack.onEnd(text, what);
                    }
                });
            }
        });
    }

    private interface Step {
        void call() throws Exception;
    }

    private static void call(Step step) {
        try {
            step.call();
        } catch (Exception e) {
            Log.e("AsyPost", "callback failed", e);
        }
    }
}
