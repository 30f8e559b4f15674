/*
 * Shows the device's videos in a four-column grid, lets the user pick one, and passes its path and
 * rotation on to VideoTrimmerActivity. initView builds the grid and the adapter. initData loads
 * every video through TrimVideoUtil, drops clips shorter than ten seconds or with unreadable
 * metadata, and gives the remaining list to that adapter, so initView must run before initData.
 * Selection arrives both through the item click callback and through the OnVideoSelectListener
 * methods, and both write videoPath. The screen closes on back, on an OK result from the trimmer,
 * or when a refresh_video broadcast arrives.
 */
package com.lc.model.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.adapter.recyclerview.VideoSelectRvAdapter;
import com.lc.model.bean.VideoInfo;
import com.lc.model.utils.TrimVideoUtil;
import com.lc.model.view.GridSpacingItemDecoration;

import iknow.android.utils.callback.SingleCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class VideoSelectActivity extends BaseActivity implements VideoSelectRvAdapter.OnVideoSelectListener {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.rv_01)
    RecyclerView rv01;
    @BindView(R.id.right_ll)
    LinearLayout rightLl;
    /**
     * Filtered in place by initData; onVideoSelected looks positions up in this same list after it
     * was handed to the adapter.
     */
    private List<VideoInfo> videoInfos;
    /**
     * Null or empty means no selection; the tv_01 handler returns early in either case.
     */
    private String videoPath;
    /**
     * Rotation of the picked video, sent to the trimmer under the extra key roate.
     */
    private int videoRoation = 0;
    /**
     * Matched in onActivityResult so that a RESULT_OK from the trimmer also closes this picker.
     */
    private int REQUEST_CODE = 110;
    private int VIDEO_REQUEST_CODE = 10;

    private Uri fileUri;

    private VideoSelectRvAdapter rvAdapter;


    /**
     * Static entry point that starts this screen from the given Context with no extras.
     */
    public static void toVideoSlect(Context context) {
        context.startActivity(new Intent(context, VideoSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
    }
    private UpLoadSuccessReceiver receiver;
    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        rightLl.setVisibility(View.GONE);
        rv01.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        // Four columns spaced by R.dimen.grid_width; the adapter is created here but attached in
        // initData.
        rv01.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.grid_width), true));
        rvAdapter = new VideoSelectRvAdapter(context);
    }

    @Override
    public void initData() {
        videoInfos = TrimVideoUtil.getAllVideoFiles(context);


        // Registered here and unregistered in onDestroy; while registered, a broadcast with action
        // refresh_video finishes this activity.
        receiver = new UpLoadSuccessReceiver();
        IntentFilter videoFilter = new IntentFilter("refresh_video");
        registerReceiver(receiver, videoFilter);

        rv01.setAdapter(rvAdapter);
        rvAdapter.setVideoSelectListener(this);
        // The Boolean says whether the tapped item is now selected: true enables tv01 and paints
        // it black, false disables it and paints it grey, and the path and rotation are stored
        // either way.
        rvAdapter.setItemClickCallback(new SingleCallback<Boolean, VideoInfo>() {
            @Override
            public void onSingleCallback(Boolean callbackData, VideoInfo videoInfo) {
                if (videoInfo != null) {
                    videoPath = videoInfo.getVideoPath();
                    videoRoation = videoInfo.getRotate();
                    if (callbackData) {
                        tv01.setClickable(true);
                        tv01.setBackgroundColor(getResources().getColor(R.color.black));
                    } else {
                        tv01.setClickable(false);
                        tv01.setBackgroundColor(getResources().getColor(R.color.color_bf));
                    }
                }
            }
        });

        // Drop videos shorter than 10 seconds and those whose metadata cannot be read
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        for (Iterator<VideoInfo> iterator = videoInfos.listIterator(); iterator.hasNext(); ) {
            try {
                VideoInfo item = iterator.next();
                File file = new File(item.getVideoPath());
                mmr.setDataSource(context, Uri.fromFile(file));
                String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration metadata is in milliseconds, scaled to microseconds and back, so the
                // test compares milliseconds: "8500" gives 8500000, then 8500, below 10000, so the
                // item goes; "12000" stays.
                long lengthInUs = Long.parseLong(time) * 1000;
                if (lengthInUs / 1000 < 10000) {
                    Log.d("VideoSelectActivity", "videoLengthInMs/1000:" + (lengthInUs / 1000));
                    iterator.remove();
                }
            } catch (Exception e) {
                // A failed setDataSource, a null duration or a non-numeric string all land here,
                // so only videos with a readable length of at least ten seconds reach the adapter.
                iterator.remove();
            }
        }
        // One retriever serves the whole loop and is released once afterwards; a failure there is
        // only printed.
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rvAdapter.setVideoInfos(videoInfos);


    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @OnClick({R.id.back_ll, R.id.right_ll, R.id.tv_01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_ll:
                Intent intent = new Intent(context, MainVideoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_01:

                // onVideoUnSelected sets videoPath to an empty string, which stops the trimmer
                // launch here.
                if (videoPath == null || videoPath.isEmpty())
                    return;
                Intent videoIntent = new Intent(context, VideoTrimmerActivity.class);
                videoIntent.putExtra("path", videoPath).putExtra("roate", videoRoation);
                startActivityForResult(videoIntent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == VIDEO_REQUEST_CODE && resultCode == RESULT_OK) {
            fileUri.getPath();
        }
    }

    @Override
    public void onVideoSelected(int position) {
        videoPath = videoInfos.get(position).getVideoPath();
    }

    @Override
    public void onVideoUnSelected() {
        videoPath = "";
    }


    /**
     * 创建用于保存录制视频的文件
     */
    private File createMediaFile() {
        //判断SDCard是否存在
        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            //获取手机SDCard路径
            File filePath = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment
                    .DIRECTORY_MOVIES), "model");
            // Returns null when the Movies/model folder is absent and cannot be created, as it
            // does when storage is not mounted.
            if (!filePath.exists() && !filePath.mkdirs()) {
                return null;
            }
            // The timestamp has one-second resolution, so two calls within the same second produce
            // the same VID_ file path.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String mediaFileName = "VID_" + timeStamp;
            return new File(filePath + File.separator + mediaFileName + ".mp4");
        }

        return null;
    }

    @Override
    public void onWidgetClick(View view) {
        // Widget的点击事件
    }
    /**
     * Finishes the activity on any broadcast it receives, which initData limits to the
     * refresh_video action.
     */
    public class UpLoadSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
