/*
 * Adapter for picking a video from a list of VideoInfo items. Each cell shows a cover loaded by
 * Glide from the video path, the duration text and a check mark when the item is selected. Tapping
 * an unselected item clears every flag and selects that item, and tapping a selected one clears
 * it. Either way, the change is reported to the OnVideoSelectListener and then to the
 * SingleCallback before every cell is redrawn.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.model.R;
import com.lc.model.bean.VideoInfo;

import iknow.android.utils.DateUtil;
import iknow.android.utils.callback.SingleCallback;

import java.util.List;

public class VideoSelectRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter changes the isSelected flags of these objects in place, so the caller's list
     * sees every selection change.
     */
    private List<VideoInfo> videoInfos;
    private Context context;
    private OnVideoSelectListener videoSelectListener;
    private SingleCallback<Boolean, VideoInfo> itemClickCallback;

    public void setVideoInfos(List<VideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
        notifyDataSetChanged();
    }

    public void setVideoSelectListener(OnVideoSelectListener videoSelectListener) {
        this.videoSelectListener = videoSelectListener;
    }

    /**
     * Told of each tap: true with the item it selects, false with the item it clears.
     */
    public void setItemClickCallback(SingleCallback<Boolean, VideoInfo> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public interface OnVideoSelectListener {
        void onVideoSelected(int position);

        void onVideoUnSelected();
    }

    public VideoSelectRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but left unattached, since
        // RecyclerView attaches it.
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.video_select_gridview_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        VideoHolder holder = (VideoHolder) viewHolder;

        // getDuration is divided by 1000 before formatting, so a value of 65000 becomes 65
        // seconds. Integer division drops the remainder, so 65999 also gives 65.
        holder.videoDuration.setText(DateUtil.convertSecondsToTime(videoInfos.get(position).getDuration() / 1000L));
        Glide.with(context).load(videoInfos.get(position).getVideoPath()).into(holder.coverImage);
        // GONE hides the mark without keeping its space. The explicit VISIBLE branch matters
        // because a recycled holder keeps its last visibility.
        holder.select.setVisibility(videoInfos.get(position).isSelected() ? View.VISIBLE : View.GONE);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are called without a null check, so setVideoSelectListener and
                // setItemClickCallback must be called before the first tap.
                if (videoInfos.get(position).isSelected()) {
                    videoInfos.get(position).setSelected(false);
                    videoSelectListener.onVideoUnSelected();
                    itemClickCallback.onSingleCallback(false, videoInfos.get(position));
                } else {
                    // Clearing every flag, not only the previous selection, leaves exactly one
                    // selected item even if the list arrived with several marked.
                    for (int i = 0; i < videoInfos.size(); i++) {
                        videoInfos.get(i).setSelected(false);
                    }
                    videoInfos.get(position).setSelected(true);
                    videoSelectListener.onVideoSelected(position);
                    itemClickCallback.onSingleCallback(true, videoInfos.get(position));
                }
                // A full refresh is needed because the tap can change the check mark of any other
                // cell, not only this one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return null == videoInfos ? 0 : videoInfos.size();
    }


    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_image)
        ImageView coverImage;
        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.video_select_panel)
        RelativeLayout videoSelectPanel;
        @BindView(R.id.video_duration)
        TextView videoDuration;
        @BindView(R.id.video_view)
        FrameLayout videoView;

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
