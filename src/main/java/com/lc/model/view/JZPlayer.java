/*
 * Customises the JZ standard video player with its own layout, a close icon and an optional
 * completion listener. setVideo sets up the source, starts playback at once when asked, and hides
 * the title, progress, retry, battery and loading widgets. The parent's state callbacks drive
 * changeUiToPauseShow, changeUiToPlayingClear and updateStartImage, which choose what is visible
 * from currentScreen and currentState. The quickStart flag stored by setVideo is read again in
 * updateStartImage, so the close icon can reappear during playback only for quick-started videos.
 */
package com.lc.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.JZVideoPlayerStandard;

import com.lc.model.R;

public class JZPlayer extends JZVideoPlayerStandard {
    private RelativeLayout rootView;
    /**
     * Found in init from close_iv in player_layout_standard; callers reach it through getCloseIv,
     * for example to attach a click handler.
     */
    private ImageView closeIv;
    public OnPlayCompleteListener mCompleteListener;
    /**
     * Set in setVideo and read in updateStartImage to decide whether the close icon shows while
     * playing.
     */
    private boolean quickStart;

    public JZPlayer(Context context) {
        super(context);
    }

    public JZPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parent init runs first so the layout from getLayoutId is in place before the two extra
     * views are looked up by id.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        closeIv = findViewById(R.id.close_iv);
        rootView = findViewById(R.id.root);
    }

    public void setVideo(String url, int screen, boolean quickStart, Object... objects) {
        this.quickStart = quickStart;
        // The quick-start path begins playback right after setUp and leaves closeIv alone. The
        // other path only prepares the source and hides closeIv.
        if (quickStart) {
            setUp(url, screen, objects);
            startVideo();
            titleTextView.setVisibility(GONE);
            bottomProgressBar.setVisibility(GONE);
            mRetryLayout.setVisibility(GONE);
            batteryTimeLayout.setVisibility(GONE);
            loadingProgressBar.setVisibility(GONE);
        } else {
            setUp(url, screen, objects);
            titleTextView.setVisibility(GONE);
            bottomProgressBar.setVisibility(GONE);
            mRetryLayout.setVisibility(GONE);
            batteryTimeLayout.setVisibility(GONE);
            loadingProgressBar.setVisibility(GONE);
            closeIv.setVisibility(GONE);
        }
    }

    public ImageView getCloseIv() {
        return closeIv;
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        // After the parent handles the pause, the paused layout below is applied explicitly.
        changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPauseShow() {
        // Normal and list windows show the first three controls and hide the other four.
        // Fullscreen does the same, also paints the root black and hides the close icon. Tiny
        // windows are left as they are.
        switch (currentScreen) {
            case SCREEN_WINDOW_NORMAL:
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                rootView.setBackgroundColor(getResources().getColor(R.color.black));
                closeIv.setVisibility(GONE);
                break;
            case SCREEN_WINDOW_TINY:
                break;
        }
    }

    @Override
    public void updateStartImage() {
        // The close icon can become visible only in the playing state and only when quickStart is
        // set. Every other branch hides it.
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.video_pause);
            replayTextView.setVisibility(View.INVISIBLE);
            if (quickStart) {
                closeIv.setVisibility(VISIBLE);
            }
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.INVISIBLE);
            closeIv.setVisibility(View.GONE);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(VISIBLE);
            closeIv.setVisibility(View.GONE);
        } else if (currentState == CURRENT_STATE_NORMAL) {
            startButton.setVisibility(View.VISIBLE);
            closeIv.setVisibility(View.GONE);
        } else {
            startButton.setImageResource(R.mipmap.video_start);
            replayTextView.setVisibility(View.INVISIBLE);
            tinyBackImageView.setVisibility(View.GONE);
            closeIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Playback switches straight to the cleared layout rather than keeping the controls shown.
        changeUiToPlayingClear();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void changeUiToPlayingClear() {
        switch (currentScreen) {
            // Normal has no break and falls into the list case, so both apply the same
            // visibilities and hide the tiny back button.
            case SCREEN_WINDOW_NORMAL:
                tinyBackImageView.setVisibility(GONE);
            case SCREEN_WINDOW_LIST:
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                tinyBackImageView.setVisibility(GONE);
                break;
            case SCREEN_WINDOW_FULLSCREEN:
                // Fullscreen also hides the battery level and the current-time label, which the
                // list case does not touch.
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                batteryLevel.setVisibility(GONE);
                tinyBackImageView.setVisibility(GONE);
                videoCurrentTime.setVisibility(GONE);
                break;
            case SCREEN_WINDOW_TINY:
                tinyBackImageView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        if (progress == 100 && mCompleteListener != null) {
            // completion is reported from onStateAutoComplete
        }
        super.setProgressAndText(progress, position, duration);
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The replay image is set, but the button stays invisible until a later UI update shows
        // it.
        startButton.setImageResource(R.mipmap.replay);
        startButton.setVisibility(View.INVISIBLE);
        // The listener is optional. When it is set, it fires on each auto-complete, after the
        // parent's handling and the button change.
        if (mCompleteListener != null) {
            mCompleteListener.onComplete();
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    public void setCompleteListener(OnPlayCompleteListener mCompleteListener) {
        this.mCompleteListener = mCompleteListener;
    }

    public void hidePlayButton() {
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        // The parent inflates this layout, so it must contain the close_iv and root ids that init
        // looks up.
        return R.layout.player_layout_standard;
    }

    public interface OnPlayCompleteListener {
        void onComplete();
    }
}
