/*
 * A trimming view that plays a video and keeps a start and end position, in milliseconds, on two
 * seek bars and a text label. setMaxDuration has to come before setVideoURI, because setVideoURI
 * reads maxDuration to place the first end mark. Drags on either bar go through one listener that
 * keeps the span at least one second and at most maxDuration, and after each drag the preview
 * seeks to the start. Confirming pauses playback and passes the span to TrimVideoUtil.trim,
 * together with the listener and a failure callback that shows a toast and cancels. onPause and
 * setRestoreState let the next prepare resume where playback stopped.
 */
package com.lc.model.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.lc.model.R;
import com.lc.model.inter.TrimVideoListener;
import com.lc.model.utils.TrimVideoUtil;

import java.io.File;

/**
 * Plays the video and lets the user choose the span to keep (at most the max duration); confirm cuts it.
 */
public class VideoTrimmerView extends FrameLayout {

    private VideoView videoView;
    private SeekBar startSb;
    private SeekBar endSb;
    private TextView spanTv;
    private TrimVideoListener listener;
    private Uri src;
    private int maxDuration;
    private int duration;
    private int startMs;
    private int endMs;
    private int pausePosition;
    private boolean restoreState;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_video_trimmer, this, true);
        videoView = findViewById(R.id.video_loader);
        startSb = findViewById(R.id.start_sb);
        endSb = findViewById(R.id.end_sb);
        spanTv = findViewById(R.id.span_tv);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // If a restore was asked for, seeks to the position saved by onPause; otherwise
                // seeks to the span start. Clearing the flag sends every later prepare to startMs.
                videoView.seekTo(restoreState ? pausePosition : startMs);
                restoreState = false;
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When playback resumes it always restarts from startMs, not from the point where
                // it was paused.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.seekTo(startMs);
                    videoView.start();
                }
            }
        });
        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showSpan calls setProgress, which fires this listener again with fromUser false;
                // returning here stops that from recursing or clamping twice.
                if (!fromUser) {
                    return;
                }
                if (seekBar == startSb) {
                    // The start can be at most duration - 1000, which leaves one second. Example:
                    // duration 10000, maxDuration 5000, endMs 8000, drag start to 2000 gives endMs
                    // = max(min(8000, 7000), min(10000, 3000)) = 7000.
                    startMs = Math.min(progress, Math.max(0, duration - 1000));
                    endMs = Math.max(Math.min(endMs, startMs + maxDuration), Math.min(duration, startMs + 1000));
                } else {
                    // The end stays at least one second after the start, capped at duration. The
                    // start is then pulled forward if the span is too long: startMs 1000,
                    // maxDuration 5000, drag end to 9000 gives startMs = 4000.
                    endMs = Math.max(progress, Math.min(duration, startMs + 1000));
                    startMs = Math.max(startMs, endMs - maxDuration);
                }
                showSpan();
                videoView.seekTo(startMs);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startSb.setOnSeekBarChangeListener(seekListener);
        endSb.setOnSeekBarChangeListener(seekListener);

        findViewById(R.id.cancel_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        findViewById(R.id.finish_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Catches an empty span, for example when duration is 0 because the metadata could
                // not be read.
                if (endMs <= startMs) {
                    Toast.makeText(getContext(), "请选择要截取的片段", Toast.LENGTH_SHORT).show();
                    return;
                }
                videoView.pause();
                // A millisecond timestamp in the name keeps each cut in its own file in the cache
                // directory.
                String out = new File(getContext().getCacheDir(), "trim_" + System.currentTimeMillis() + ".mp4").getPath();
                // src.getPath() is the URI's path part, which is handed on as the input path; the
                // Runnable runs only on failure.
                TrimVideoUtil.trim(src.getPath(), out, startMs, endMs, listener, new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "视频处理失败", Toast.LENGTH_SHORT).show();
                        listener.onCancel();
                    }
                });
            }
        });
    }

    public void setMaxDuration(int seconds) {
        // Stored in milliseconds so it can be compared directly with seek bar progress.
        maxDuration = seconds * 1000;
    }

    public void setOnTrimVideoListener(TrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri uri) {
        src = uri;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(getContext(), uri);
            // Any failure to read or parse the duration leaves duration at 0, which makes the span
            // empty.
            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mmr.release();
        } catch (Exception e) {
            duration = 0;
        }
        startMs = 0;
        // The first span starts at 0 and covers the whole video or maxDuration, whichever is
        // shorter.
        endMs = Math.min(duration, maxDuration);
        // The bar range equals the duration, so a progress value is a position in milliseconds.
        startSb.setMax(duration);
        endSb.setMax(duration);
        showSpan();
        videoView.setVideoURI(uri);
    }

    public void onPause() {
        // Saved for the next onPrepared, which uses it only after setRestoreState(true).
        pausePosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    public void destroy() {
        videoView.stopPlayback();
    }

    private void showSpan() {
        startSb.setProgress(startMs);
        endSb.setProgress(endMs);
        // Shows start, end and length in seconds to one decimal, e.g. 1500 and 4000 ms give 1.5,
        // 4.0 and 2.5.
        spanTv.setText(String.format("%.1f秒 - %.1f秒，共%.1f秒", startMs / 1000f, endMs / 1000f, (endMs - startMs) / 1000f));
    }
}
