/*
 * Shows an advert image at start-up, stores the area list fetched from the server, and then opens
 * MainActivity and closes itself. That happens after a six-second countdown, or at once when the
 * countdown label is tapped. initView reads mIv01, so the views must already be bound by findView
 * when the image is chosen. initData sends the area request and writes the result into the shared
 * preferences. The countdown runs only while the screen is resumed, and its callbacks check
 * isFinishing so that a screen already closed by the skip tap is left alone.
 */
package com.lc.model.activity.register;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.activity.home.MainActivity;
import com.lc.model.conn.UserAreaListAsyPost;
import com.zcx.helper.http.AsyCallBack;

public class AdvertActivity extends BaseActivity {


    @BindView(R.id.iv01)
    ImageView mIv01;
    @BindView(R.id.tv01)
    TextView mTv01;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // Picks the image. A stored code above 1 with a non-empty stored path loads that path from
        // the remote assets folder through Glide. A code of 1 or less, or an empty path, falls
        // back to the bundled adv image. For example, code "2" with path "a.png" loads the remote
        // file, while code "1" always shows the local one.
        if (Integer.valueOf(BaseApplication.basePreferences.getImgCode()) > 1) {
            if (BaseApplication.basePreferences.getImgPath().isEmpty()){
                mIv01.setImageResource(R.mipmap.adv);
            }else {
                Glide.with(context).load("http://cdn.example/assets/Api/"+BaseApplication.basePreferences.getImgPath()).into(mIv01);
            }
        } else {
            mIv01.setImageResource(R.mipmap.adv);
        }
    }

    @Override
    public void initData() {
        // The request is sent once each time initData runs. On failure nothing is written, so any
        // area list stored earlier stays as it was.
        new UserAreaListAsyPost(new AsyCallBack<UserAreaListAsyPost.UserAreaListInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object rawData, UserAreaListAsyPost.UserAreaListInfo info) throws Exception {
                super.onSuccess(toast, what, rawData, info);
                // Keeps the whole response, serialised back to JSON, in preferences so it outlives
                // this screen.
                BaseApplication.basePreferences.setAreaList(JSON.toJSONString(info));

            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);

            }
        }).execute(false);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts 6000 ms in 1000 ms steps. The label shows whole seconds left, so 5999 ms reads as
        // 5. Each resume counts again from 6000 ms; onPause cancels the running count.
        timer = new Timer(6000, 1000);
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the screen is hidden, so onFinish cannot open MainActivity
        // from a paused screen; onResume creates a fresh timer.
        timer.cancel();
    }

    /**
     * Tapping the countdown label skips the wait, giving the same result as onFinish: MainActivity
     * opens and this screen finishes.
     */
    @OnClick(R.id.tv01)
    public void onViewClicked() {
        startVerifyActivity(MainActivity.class);
        finish();
    }


    /**
     * Countdown whose ticks write the remaining seconds into mTv01 and whose finish opens
     * MainActivity; as an inner class it uses the activity's views and methods directly.
     */
    public class Timer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A tick can still arrive after the skip tap has called finish(); this check leaves
            // the label untouched in that case.
            if (!AdvertActivity.this.isFinishing())
                mTv01.setText("跳过 " + millisUntilFinished / 1000);

        }

        @Override
        public void onFinish() {
            // Skips navigation if the screen is already closing, for example after the skip tap,
            // so MainActivity is not started a second time.
            if (!AdvertActivity.this.isFinishing()) {
                startVerifyActivity(MainActivity.class);
                finish();
            }

        }
    }

    /**
     * Decodes Base64 text into a Bitmap. It returns null when the text is not valid Base64 (the
     * exception is caught and only printed) or when the bytes do not form an image.
     */
    public Bitmap stringtoBitmap(String string){

        Bitmap bitmap = null;

        try {

            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);

            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        } catch (Exception e) {

            e.printStackTrace();

        }

        return bitmap;

    }
}
