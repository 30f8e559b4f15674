/*
 * Lets the user trim a video to a maximum duration of 10, compress the trimmed clip into the app's
 * external cache directory, and upload it as the raw body of a POST for the current user. initView
 * reads the video path and a rotation value from the intent. initData passes the path to
 * VideoTrimmerView and registers this activity as its TrimVideoListener. From then on the view
 * drives the flow: onStartTrim shows a blocking progress dialog, onFinishTrim compresses and then
 * uploads, and every outcome path dismisses that dialog. A reply whose success field equals
 * MyUtils.NET_SUCCESS sets RESULT_OK, broadcasts two refresh actions and closes the screen.
 */
package com.lc.model.activity.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.inter.CompressVideoListener;
import com.lc.model.inter.TrimVideoListener;
import com.lc.model.utils.CompressVideoUtil;
import com.lc.model.utils.MyUtils;
import com.lc.model.view.VideoTrimmerView;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;
import com.zcx.helper.http.AsyPost;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoTrimmerActivity extends BaseActivity implements TrimVideoListener {

    /**
     * Created in onStartTrim and dismissed from the compress and upload callbacks, so onStartTrim
     * must run before onFinishTrim or those dismiss calls hit null.
     */
    private CircleProgressDialog loading;
    /**
     * Created lazily by buildDialog on its first call and reused after that.
     */
    private ProgressDialog mProgressDialog;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private String videoPath;
    private int roate = 0;
    @BindView(R.id.video_trimmer_view)
    VideoTrimmerView videoTrimmerView;
    /**
     * Path of the compressed file, set in onFinishTrim before compression starts. Because the
     * field is shared, the upload in onFinish reads the same file that compress wrote.
     */
    private String out;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // initData reads videoPath, so this method must run before it. Without a "path" extra the
        // value is null, and Uri.parse in initData then receives null.
        videoPath = getIntent().getStringExtra("path");
        roate = getIntent().getIntExtra("roate", 0);

    }

    @Override
    public void initData() {
        videoTrimmerView.setMaxDuration(10);
        videoTrimmerView.setOnTrimVideoListener(this);
        videoTrimmerView.setVideoURI(Uri.parse(videoPath));
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onStartTrim() {
        // Each trim builds a new dialog. Making it non-cancelable keeps the user on it until a
        // callback dismisses it.
        loading = new CircleProgressDialog(this);
        loading.setCancelable(false);
        loading.setProgressColor(Color.parseColor("#FFFFFF"));
        loading.setTextColor(Color.parseColor("#FFFFFF"));
        loading.setText("正在处理");
        loading.showDialog();

    }


    @Override
    public void onFinishTrim(String in) {
        // The file name is a 14-digit timestamp with one-second precision plus ".mp4", placed in
        // the external cache directory.
        out = getExternalCacheDir().getAbsolutePath() + "/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Long(new Date().getTime())) + ".mp4";
        Log.d("VideoTrimmerActivity", out);
        // Compresses from the trimmed file in to out. Only onFinish goes on to the upload;
        // onFailure just closes the dialog and leaves the screen open so the user can retry.
        CompressVideoUtil.compress(this, in, out, new CompressVideoListener() {
            @Override
            public void onSuccess(String info) {


            }

            @Override
            public void onFinish() {

                // Creates a base client; the request below is sent through a copy of it that has a
                // 50-second write timeout, which gives a large file body time to stream.
                OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
                File file = new File(out);
                MediaType mediaType = MediaType.parse("application/octet-stream");
                // The body streams the file bytes directly with an octet-stream type, so the
                // server receives the raw video rather than a multipart form.
                RequestBody fileBody = RequestBody.create(mediaType, file);

                // The user id from basePreferences goes in the query string because the body holds
                // only the video bytes.
                Request request = new Request.Builder()
                        .url(AsyPost.rehost("http://app-host.example/app/Api/member_video.php?userId=" + BaseApplication.basePreferences.getUid()))
                        .post(fileBody)//传输文件
                        .build();
                OkHttpClient okHttpClient = mOkHttpClient.newBuilder().
                        writeTimeout(50, TimeUnit.SECONDS).
                        build();
                Call call = okHttpClient.newCall(request);
                // enqueue returns immediately and invokes one of the two callbacks later. On a
                // network failure the dialog is closed and nothing else happens.
                call.enqueue(new okhttp3.Callback() {


                    @Override
                    public void onFailure(Call call, IOException e) {

                        loading.dismiss();
                    }


                    @Override
                    public void onResponse(Call call, Response response) {
                        try {

                            // The response body can be consumed only once, so it is read into a
                            // string a single time and then logged and parsed.
                            String body = response.body().string();
                            Log.d("VideoTrimmerActivity", body);
                            JSONObject reply = new JSONObject(body);
                            // optString returns an empty string when "success" is absent, so a
                            // reply without that field counts as a failure instead of throwing.
                            if (reply.optString("success").equals(MyUtils.NET_SUCCESS)) {
                                reply.optString("data");
                                loading.dismiss();
                                setResult(RESULT_OK);
                                // Sends broadcasts with these two action names so that receivers
                                // registered for them elsewhere can refresh their counts and video
                                // lists.
                                sendBroadcast(new Intent("getNum"));
                                sendBroadcast(new Intent("refresh_video"));
                                finish();

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on every path, so the dialog also closes when the reply is not
                            // a success or cannot be read or parsed. In those cases the activity
                            // stays open.
                            loading.dismiss();
                        }

                    }

                });
            }
            @Override
            public void onFailure(String message) {
                loading.dismiss();
            }
        });
    }

    @Override
    public void onCancel() {
        // Releases the trimmer view before the activity closes.
        videoTrimmerView.destroy();
        finish();
    }

    /**
     * The first call creates, shows and configures the dialog. Later calls only change its message
     * and return the same instance.
     */
    private ProgressDialog buildDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", message);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        return mProgressDialog;
    }

    /**
     * True only when external storage is mounted read-write.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Also accepts read-only mounts, because reading needs no write access.
     */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the trimmer view and flags it to restore its state when the activity comes back.
        videoTrimmerView.onPause();
        videoTrimmerView.setRestoreState(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks for null because the field stays null if binding never ran.
        if (videoTrimmerView != null) {
            videoTrimmerView.destroy();
        }
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }
}
