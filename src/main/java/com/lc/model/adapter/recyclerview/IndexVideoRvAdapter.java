/*
 * Shows thumbnail rows behind one blank header row, so the video row at adapter position p uses
 * list index p - 1. Tapping a row passes the item's URL to OnClickVideoCallBack. When deletion is
 * enabled, each row also shows a delete icon and, for videos, a cover toggle. Each of these
 * controls posts a request and then edits the shared list in place and refreshes the affected
 * rows.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.DelVideoAsyPost;
import com.lc.model.conn.IndexVideoListAsyPost;
import com.lc.model.conn.SetVideoCoverAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 首页
 */
public class IndexVideoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<IndexVideoListAsyPost.IndexVideoListInfo.DataBean> mDataBeans;
    private OnClickVideoCallBack mOnClickVideoCallBack;
    /**
     * Off by default; when true, each row shows its delete icon and, unless isPhoto is set, its
     * cover toggle.
     */
    private boolean canDel;
    /**
     * Set once in the constructor; it only hides the cover toggle and changes nothing else.
     */
    private boolean isPhoto;

    public void setOnClickVideoCallBack(OnClickVideoCallBack onClickVideoCallBack) {
        mOnClickVideoCallBack = onClickVideoCallBack;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public IndexVideoRvAdapter(Context context, boolean isPhoto) {
        this.context = context;
        this.isPhoto = isPhoto;
    }

    public void setDataBeans(List<IndexVideoListAsyPost.IndexVideoListInfo.DataBean> dataBeans) {
        mDataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns type 1 only for position 0, so this branch builds the header
        // holder.
        if (viewType == 1) {
            return new WhitHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_white, parent, false)));
        }
        return new VideoHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_index_video, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row needs no binding; only video rows are filled.
        if (getItemViewType(position) == 2) {
            VideoHolder videoHolder = (VideoHolder) holder;
            final IndexVideoListAsyPost.IndexVideoListInfo.DataBean bean = mDataBeans.get(position - 1);
            // The bean's picture path is appended to a fixed server prefix and loaded by Glide
            // into the first image view.
            Glide.with(context).load("http://media.example/app/Api/" + mDataBeans.get(position - 1).getPic()).into(videoHolder.mIv01);
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickVideoCallBack != null) {
                        // Reads the bean at click time, using the position captured when the row
                        // was bound, minus one for the header.
                        mOnClickVideoCallBack.onClickVideo(mDataBeans.get(position - 1).getUrl());
                    }
                }
            });
            if (canDel) {
                videoHolder.mIV02.setVisibility(View.VISIBLE);
                if (isPhoto) {
                    videoHolder.mIv03.setVisibility(View.GONE);
                } else {
                    videoHolder.mIv03.setVisibility(View.VISIBLE);
                }
                // The cover icon is set even when it is hidden for photos; an Is_show value of "1"
                // marks the current cover.
                if (mDataBeans.get(position - 1).getIs_show().equals("1")) {
                    videoHolder.mIv03.setImageResource(R.mipmap.index_cover_selected);
                } else {
                    videoHolder.mIv03.setImageResource(R.mipmap.index_cover_unselected);
                }
            } else {
                videoHolder.mIV02.setVisibility(View.GONE);
                videoHolder.mIv03.setVisibility(View.GONE);
            }
            // The listener is attached on every bind, but the icon can only be tapped while canDel
            // makes it visible.
            videoHolder.mIV02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DelVideoAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, Object object, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, type, object, baseBean);
                            // The video is looked up now, as an earlier delete may have moved it;
                            // adapter positions are offset by the header row at 0
                            int index = mDataBeans.indexOf(bean) + 1;
                            if (mDataBeans.remove(bean)) {
                                notifyItemRemoved(index);
                                // Listeners capture their position, so rows after the removed one
                                // must be rebound, and the row before it, which may now be the last
                                // and hide its divider. With 5 videos, deleting row 3 leaves 4
                                // videos, and 4 + 2 - 3 = 3 rows (positions 2 to 4) are rebound.
                                notifyItemRangeChanged(index - 1, mDataBeans.size() + 2 - index);
                            }
                            // The toast and the getNum broadcast run after every successful
                            // response, even when the bean was already gone and nothing was
                            // removed.
                            Toast.makeText(context, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                            context.sendBroadcast(new Intent("getNum"));
                        }

                        @Override
                        public void onFail(String toast, int type, Object object) throws Exception {
                            super.onFail(toast, type, object);
                            // On failure the list is left unchanged and only the returned message
                            // is shown.
                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setUserId(BaseApplication.basePreferences.getUid()).setVideo_id(mDataBeans.get(position - 1).getId()).execute(true);
                }
            });
            videoHolder.mIv03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SetVideoCoverAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, Object object, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, type, object, baseBean);
                            // All existing cover flags are cleared first, so only one item ends up
                            // marked as the cover.
                            for (int i = 0; i < mDataBeans.size(); i++) {
                                if (mDataBeans.get(i).getIs_show().equals("1")) {
                                    mDataBeans.get(i).setIs_show("0");
                                }
                            }
                            Toast.makeText(context, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                            // Gives immediate feedback on the tapped icon; the full rebind that
                            // follows redraws every row from the updated flags anyway.
                            videoHolder.mIv03.setImageResource(R.mipmap.index_cover_selected);
                            //更新这条视频的状态
                            mDataBeans.get(position - 1).setIs_show("1");
                            notifyDataSetChanged();
                        }
                    }).setUserId(BaseApplication.basePreferences.getUid()).setVideo_id(mDataBeans.get(position - 1).getId()).execute(false);
                }
            });
            // The divider is hidden only under the last video: with 3 videos, position 3 gives
            // index 2, which equals size - 1.
            if (position - 1 == mDataBeans.size() - 1) {
                videoHolder.bottomView.setVisibility(View.GONE);
            } else {
                videoHolder.bottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an unset list still gives one row and n videos give n +
        // 1 rows.
        return mDataBeans != null ? mDataBeans.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1) and every other position is a video row (type 2);
        // these are the values onCreateViewHolder and onBindViewHolder test.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public class WhitHolder extends RecyclerView.ViewHolder {

        public WhitHolder(View itemView) {
            super(itemView);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_01)
        ImageView mIv01;
        @BindView(R.id.iv_02)
        ImageView mIV02;
        @BindView(R.id.iv_03)
        ImageView mIv03;
        @BindView(R.id.bottom_view)
        View bottomView;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the URL of the tapped item, read from its bean at click time.
     */
    public interface OnClickVideoCallBack {
        void onClickVideo(String videoUrl);
    }
}
