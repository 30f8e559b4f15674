/*
 * Runs a phone-number and SMS-code sign-in screen over a looping background video. initView
 * fetches system info to get the video path and start playback, then asks for storage and camera
 * permissions under request code 100; PermissionGen routes the results to failed or success.
 * Tapping the send-code view checks the number and posts it. On success it stores the number the
 * server echoes in phoneNumber and starts a 60-second countdown that keeps the view unclickable.
 * The login view posts only when the typed number still equals phoneNumber. A successful login
 * picks the next screen from the returned completion status, saves the user's id, name and area to
 * the shared preferences, and closes this screen.
 */
package com.lc.model.activity.register;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.activity.user.SimpleCompleteInfoActivity;
import com.lc.model.activity.user.WebActivity;
import com.lc.model.conn.CheckSystemInfoAsyPost;
import com.lc.model.conn.LoginAsyPost;
import com.lc.model.conn.SendSmsAsyPost;
import com.lc.model.conn.UserAreaListAsyPost;
import com.lc.model.utils.MyUtils;
import com.lc.model.view.CustomVideoView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class LoginActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {


    @BindView(R.id.video_view)
    CustomVideoView mVideoView;
    @BindView(R.id.login_tv)
    TextView mLoginTv;
    @BindView(R.id.edt_01)
    EditText edt01;
    @BindView(R.id.edt_02)
    EditText edt02;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    /**
     * Created only in startCountDown, so it stays null until a code has been sent successfully.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * The mobile number returned by the send-code reply. It stays null until then, so the login
     * check cannot pass before a code has been sent.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        new CheckSystemInfoAsyPost(new AsyCallBack<CheckSystemInfoAsyPost.SystemInfo>() {
            @Override
            public void onSuccess(String toast, int type, CheckSystemInfoAsyPost.SystemInfo info) throws Exception {
                super.onSuccess(toast, type, info);

                // The video path from the system info reply is appended to a fixed API base
                // address, and playback starts as soon as the reply arrives.
                mVideoView.setVideoURI(Uri.parse("http://server.example/app/Api/" + info.getData().getVideo_login()));
                mVideoView.start();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(false);
        // Together with onCompletion, which restarts playback, this makes the background video
        // loop.
        mVideoView.setOnCompletionListener(this);
        PermissionGen.needPermission(LoginActivity.this, 100,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }
        );

    }


    @PermissionFail(requestCode = 100)
    public void failed() {
        // Asks again only while the system still shows the request; after "don't ask again" it denies at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Requests the same three permissions again under code 100, so a further denial comes
            // back to this method.
            PermissionGen.needPermission(LoginActivity.this, 100,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }
            );
        }
    }

    @PermissionSuccess(requestCode = 100)
    public void success() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionGen, which calls the annotated success or failed method
        // whose request code matches, here 100.
        PermissionGen.onRequestPermissionsResult(LoginActivity.this, requestCode, permissions, grantResults);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        // All three views report to onWidgetClick, with this activity as the listener.
        mLoginTv.setOnClickListener(this);
        tv01.setOnClickListener(this);
        agreementTv.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_tv:
                WebActivity.ToWeb(context, "用户协议", "../m/app_article_show.php?id=77");
                break;
            case R.id.login_tv:
                // The typed number must equal the one the code was sent to. Because phoneNumber
                // starts null, this also rejects any login before a send has succeeded.
                if (!edt01.getText().toString().equals(phoneNumber)) {
                    Toast.makeText(context, "验证码不正确", Toast.LENGTH_SHORT).show();
                } else if (!UtilMatches.checkMobile(edt01.getText().toString())) {
                    Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else if (edt02.getText().toString().isEmpty()) {
                    Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The request carries phoneNumber rather than the field text; the earlier
                    // check has made the two equal.
                    new LoginAsyPost(new AsyCallBack<LoginAsyPost.LoginInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, LoginAsyPost.LoginInfo loginInfo) throws Exception {
                            super.onSuccess(toast, type, o, loginInfo);
                            if (loginInfo != null) {
                                // The completion status chooses one of three next screens. Any
                                // other value opens nothing, but the session is still saved and
                                // this screen still finishes.
                                if (loginInfo.getComplete().equals(MyUtils.TO_USER_CENTER)) {
                                    startVerifyActivity(AdvertActivity.class);
                                    BaseApplication.basePreferences.setUserArea(loginInfo.getData().getAddress_id());
                                    BaseApplication.basePreferences.setSelectArea(loginInfo.getData().getAddress_id());
                                    BaseApplication.basePreferences.setUserCity(loginInfo.getData().getAddress_id());
                                    BaseApplication.basePreferences.setSaveInfo(true);
                                } else if (loginInfo.getComplete().equals(MyUtils.TO_SELECT_AREA)) {
                                    // Fetches the area list and passes it to SelectCityActivity as
                                    // a Parcelable inside a bundle extra. No from extra is sent,
                                    // so that screen hides its back button and saves the chosen
                                    // city to the server.
                                    new UserAreaListAsyPost(new AsyCallBack<UserAreaListAsyPost.UserAreaListInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, Object o, UserAreaListAsyPost.UserAreaListInfo info) throws Exception {
                                            super.onSuccess(toast, type, o, info);
                                            Intent intent = new Intent(context, SelectCityActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("data", info);
                                            intent.putExtra("bundle", bundle);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(LoginActivity.this, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    }).execute(true);
                                } else if (loginInfo.getComplete().equals(MyUtils.TO_COMPLETE_INFO)) {
                                    SimpleCompleteInfoActivity.toSimpleComplete(context, MyUtils.FROM_START);
                                }

                                // Runs after whichever branch was taken. The id is stored as text,
                                // the user name only when it is non-empty, and the area id is
                                // written again.
                                BaseApplication.basePreferences.setUid(loginInfo.getData().getId() + "");
                                if (!loginInfo.getData().getUsername().isEmpty()) {
                                    BaseApplication.basePreferences.setUserName(loginInfo.getData().getUsername());
                                }

                                BaseApplication.basePreferences.setUserArea(loginInfo.getData().getAddress_id());
                                // countDownTimer is non-null here: reaching login needs
                                // phoneNumber, and phoneNumber is set only right after
                                // startCountDown.
                                countDownTimer.cancel();
                                finish();
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(LoginActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setMobile(phoneNumber).setYzm(edt02.getText().toString()).execute(false);

                }
                break;
            case R.id.tv_01:
                if (edt01.getText().toString().isEmpty()) {
                    Toast.makeText(context, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!UtilMatches.checkMobile(edt01.getText().toString())) {
                    Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                } else {
                    // Disabled before the request so repeated taps cannot send twice. A failed
                    // request re-enables it; after a successful one the countdown keeps it
                    // disabled.
                    tv01.setClickable(false);
                    new SendSmsAsyPost(new AsyCallBack<SendSmsAsyPost.SendSmsInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, SendSmsAsyPost.SendSmsInfo info) throws Exception {
                            super.onSuccess(toast, type, o, info);
                            // The countdown and the stored number are set only when the success
                            // flag equals NET_SUCCESS.
                            if (info.getSuccess().equals(MyUtils.NET_SUCCESS)) {
                                startCountDown();
                                phoneNumber = info.getData().getMobile();
                                Toast.makeText(LoginActivity.this, "验证码已经发送到您的手机上，请注意查收", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            super.onFail(toast, type, o);
                            tv01.setClickable(true);
                        }
                    }).setMobile(edt01.getText().toString()).execute(false);

                }
                break;

        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restarts from the beginning each time the video ends.
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes when the view still reports playing; otherwise playback starts again.
        if (mVideoView.isPlaying()) {
            mVideoView.resume();
        } else {
            mVideoView.start();
        }
    }

    private void startCountDown() {
        // Runs 60000 ms in 1000 ms steps, so onTick fires about once a second for one minute.
        countDownTimer = new MyCountDownTimer(60000, 1000);
        countDownTimer.start();
    }

    /**
     * Drives the resend label: each tick shows the whole seconds left and keeps the view
     * unclickable, and onFinish restores the send label and re-enables the view. Neither touches
     * the views once the activity is finishing.
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                // Integer division drops the remainder, so 59400 ms left shows as 59 seconds.
                tv01.setText(millisUntilFinished / 1000 + "s" + "后重试");
                tv01.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                tv01.setText("发送验证码");
                tv01.setClickable(true);
            }
        }
    }


}
