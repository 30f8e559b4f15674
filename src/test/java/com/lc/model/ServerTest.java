package com.lc.model;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import server.ApiServer;

/** Base of the job tests: the API server stand-in runs in-process and the app's server setting points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("lc.server", "http://127.0.0.1:" + server.port());
        }
    }

    /**
     * Runs what the test left posted (ButterKnife re-enables clicks there), so that it does not reach the next test,
     * and empties FileProvider's static cache of roots: each test has its own files directory.
     */
    @After
    public void idleMainLooper() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The code that the server stand-in sent to the phone for this mobile number. */
    protected static String smsCode(String mobile) throws Exception {
        Field store = server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Field codes = store.getType().getDeclaredField("smsCodes");
        codes.setAccessible(true);
        return ((Map<?, ?>) codes.get(store.get(server))).get(mobile).toString();
    }

    /**
     * Runs the step while the server setting points at a closed port: the requests it makes fail as on a lost network.
     * Earlier toasts are cleared first, so that the step can wait for its own failure's toast.
     */
    protected static void offline(Step step) throws Exception {
        ShadowToast.reset();
        String serverSetting = System.setProperty("lc.server", "http://127.0.0.1:1");
        try {
            step.run();
        } finally {
            System.setProperty("lc.server", serverSetting);
        }
    }

    /** Runs the step offline and waits for the toast of its failed request. */
    protected static void failsOffline(Step step) throws Exception {
        offline(() -> {
            step.run();
            waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    protected interface Step {
        void run() throws Exception;
    }

    /** No reply's callback has thrown so far (AsyPost logs "callback failed" when one does). */
    protected static void assertNoCallbackFailed() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AsyPost")) {
            assertFalse(item.msg, item.msg.equals("callback failed"));
        }
    }

    /** The number of registered receivers of the class. */
    protected static int receivers(Class<? extends BroadcastReceiver> cls) {
        int n = 0;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            n += cls.isInstance(w.getBroadcastReceiver()) ? 1 : 0;
        }
        return n;
    }

    /** Rows of an LRecyclerView: the wrapped adapter (wrapper position = row + 1, after the refresh header). */
    protected static RecyclerView.Adapter rows(RecyclerView rv) throws Exception {
        Method inner = LRecyclerViewAdapter.class.getDeclaredMethod("getInnerAdapter");
        inner.setAccessible(true);
        return (RecyclerView.Adapter) inner.invoke(rv.getAdapter());
    }

    /** Taps the view and runs what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that the activity started, once it has started one (the main looper runs meanwhile). */
    protected static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (and its clock) for this much real time, so that replies still on their way come in. */
    protected static void runFor(long millis) throws Exception {
        final long until = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** Runs the main looper (and its clock) until the condition holds: server replies arrive there. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        poll(condition, true);
    }

    /**
     * Polls until the condition on the server's state holds, without running the main looper: replies that arrive
     * meanwhile wait there, unhandled (as after a tap whose request the server has done but the app not yet seen).
     */
    protected static void awaitServer(Callable<Boolean> condition) throws Exception {
        poll(condition, false);
    }

    private static void poll(Callable<Boolean> condition, boolean runMainLooper) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            if (runMainLooper) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            Thread.sleep(10);
        }
    }

    /** Posts a form straight to the server stand-in, for setting up state: post("member.php", "act", "login", ...). */
    protected static JSONObject post(String script, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/app/Api/" + script).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** Signs a user in through the server's own sendsms and login, and stores the uid as the app does. */
    protected static String signIn(String mobile) throws Exception {
        String code = post("member.php", "act", "sendsms", "mobile", mobile).getJSONObject("data").getString("code");
        String uid = post("member.php", "act", "login", "mobile", mobile, "yzm", code).getJSONObject("data").getString("id");
        BaseApplication.basePreferences.setUid(uid);
        return uid;
    }
}
