/*
 * Shows a user's photos in a RecyclerView under a blank first row, with a delete control and a
 * cover-selection control on each photo. Adapter position 0 is the blank row and position p shows
 * dataBeans index p - 1, so getItemCount is the list size plus one. Binding loads each image from
 * a fixed base URL. It wires the delete button to a DelImageAsyPost request whose success removes
 * the bean from the shared list, and wires the cover button to OnSelectPhotoListener with the
 * photo's id, URL and size. The canDel flag decides whether those buttons show, and
 * notifyDataRangerd marks one photo as the cover locally.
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

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.DelImageAsyPost;
import com.lc.model.conn.IndexPhotoListAsyPost;
import com.lc.model.conn.SetImageCoverAsyPost;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class IndexPhotoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, show toasts and send the getNum broadcast.
     */
    private Context context;

    /**
     * Holds the caller's list itself, not a copy: successful deletes remove from it and cover
     * changes rewrite its is_show flags, so the caller sees those changes. Null means no data,
     * which leaves only the blank row.
     */
    private List<IndexPhotoListAsyPost.IndexPhotoListInfo.DataBean> dataBeans;
    /**
     * getItemViewType returns TYPE_WHITE for position 0 and TYPE_LONG for every other position.
     */
    public static final int TYPE_LONG = 1;
    public static final int TYPE_CROP = 2;
    /**
     * When true, the delete and cover buttons show. setCanDel does not notify, so a change appears
     * only as rows are next bound.
     */
    private boolean canDel;
    public static final int TYPE_WHITE = 3;
    /**
     * Called without a null check, so it must be set before a cover button is clicked on a photo
     * that has both width and height.
     */
    private OnSelectPhotoListener mSelectPhotoListener;

    public void setSelectPhotoListener(OnSelectPhotoListener selectPhotoListener) {
        mSelectPhotoListener = selectPhotoListener;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    /**
     * Replaces the list reference and redraws every row, including the blank one.
     */
    public void setDataBeans(List<IndexPhotoListAsyPost.IndexPhotoListInfo.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();

    }


    public IndexPhotoRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_LONG) {
            viewHolder = new PhotoHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_index_photo, parent, false)));
        } else if (viewType == TYPE_CROP) {
            viewHolder = new PhotoHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_index_photo_, parent, false)));
        } else if (viewType == TYPE_WHITE) {
            viewHolder = new WhiteHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_white, parent, false)));
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoHolder) {
            PhotoHolder photoHolder = (PhotoHolder) holder;
            final IndexPhotoListAsyPost.IndexPhotoListInfo.DataBean bean = dataBeans.get(position - 1);
            // The image URL is the fixed API base followed by the bean's relative url.
            GlideLoader.getInstance().get("http://server.example/app/Api/" + dataBeans.get(position - 1).getUrl(), photoHolder.iv01);
            photoHolder.iv02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the current user id and the id of the bean at position - 1 at click
                    // time. The callbacks run after the response, by which time the list may have
                    // changed.
                    new DelImageAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, Object date, BaseBean info) throws Exception {
                            super.onSuccess(toast, type, date, info);
                            // The photo is looked up now, as an earlier delete may have moved it,
                            // and notified at its adapter position (index + 1, after the header).
                            int index = dataBeans.indexOf(bean) + 1;
                            // If the bean is no longer in the list, indexOf returned -1 and remove
                            // returns false, so no row is notified.
                            if (dataBeans.remove(bean)) {
                                notifyItemRemoved(index);
                                // Rebinds every later row so its listeners capture the new
                                // position. With five photos, deleting index 2 (position 3) leaves
                                // four, and the range starts at 3 with count 4 + 1 - 3 = 2,
                                // covering positions 3 and 4.
                                notifyItemRangeChanged(index, dataBeans.size() + 1 - index);
                            }
                            // Sends a broadcast with action getNum after each successful delete;
                            // the PhotoCropHolder branch below does not send it.
                            context.sendBroadcast(new Intent("getNum"));
                            Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(String toast, int type, Object date) throws Exception {
                            super.onFail(toast, type, date);
                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setUserId(BaseApplication.basePreferences.getUid())
                            .setImage_id(dataBeans.get(position - 1).getId())
                            .execute(false);
                }
            });
            photoHolder.iv01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            photoHolder.iv03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An is_show of "1" marks the current cover; a null is_show would throw here.
                    if (dataBeans.get(position - 1).getIs_show().equals("1")) {
                        Toast.makeText(context, "当前图片已是封面 请选择其他图片", Toast.LENGTH_SHORT).show();
                    } else {
                        // Without both dimensions the click does nothing.
                        if (dataBeans.get(position - 1).getWidth() == null || dataBeans.get(position - 1).getHeight() == null) {

                        } else {
                            // Width and height arrive as strings, so a non-numeric value throws
                            // NumberFormatException from this handler. The ratio is width over
                            // height: 1200 by 800 gives 1.5, which is over 1.1. Each of the three
                            // ratio bands makes the same listener call.
                            int w = Integer.valueOf(dataBeans.get(position - 1).getWidth());
                            double ratio = w / Double.valueOf(dataBeans.get(position - 1).getHeight());
                            if (ratio > 1.1) {
                                // Passes the data index rather than the adapter position, together
                                // with the id, the relative url and both sizes.
                                mSelectPhotoListener.onSelectPhoto(position - 1, dataBeans.get(position - 1).getId(), dataBeans.get(position - 1).getUrl(), w, Integer.valueOf(dataBeans.get(position - 1).getHeight()));
                            }else if (ratio < 0.9) {
                                mSelectPhotoListener.onSelectPhoto(position - 1, dataBeans.get(position - 1).getId(), dataBeans.get(position - 1).getUrl(), w, Integer.valueOf(dataBeans.get(position - 1).getHeight()));
                            } else {
                                mSelectPhotoListener.onSelectPhoto(position - 1, dataBeans.get(position - 1).getId(), dataBeans.get(position - 1).getUrl(), w, Integer.valueOf(dataBeans.get(position - 1).getHeight()));

                            }
                        }


                    }
                }
            });

            // Visibility and icon are set on every bind because a recycled holder keeps whatever
            // its previous row set.
            if (canDel) {
                photoHolder.iv02.setVisibility(View.VISIBLE);
                photoHolder.iv03.setVisibility(View.VISIBLE);
                // The icon follows is_show, so after notifyDataRangerd or setCover changes the
                // flags, rebinding refreshes it.
                if (dataBeans.get(position - 1).getIs_show().equals("1")) {
                    photoHolder.iv03.setImageResource(R.mipmap.index_cover_selected);
                } else {
                    photoHolder.iv03.setImageResource(R.mipmap.index_cover_unselected);
                }
            } else {
                photoHolder.iv02.setVisibility(View.GONE);
                photoHolder.iv03.setVisibility(View.GONE);
            }
        } else if (holder instanceof PhotoCropHolder) {
            // Binds like the PhotoHolder branch, except that a successful delete sends no getNum
            // broadcast.
            PhotoCropHolder photoHolder = (PhotoCropHolder) holder;
            final IndexPhotoListAsyPost.IndexPhotoListInfo.DataBean bean = dataBeans.get(position - 1);
            GlideLoader.getInstance().get("http://server.example/app/Api/" + dataBeans.get(position - 1).getUrl(), photoHolder.iv01);
            photoHolder.iv02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DelImageAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, Object date, BaseBean info) throws Exception {
                            super.onSuccess(toast, type, date, info);
                            // The photo is looked up now, as an earlier delete may have moved it,
                            // and notified at its adapter position (index + 1, after the header).
                            int index = dataBeans.indexOf(bean) + 1;
                            if (dataBeans.remove(bean)) {
                                notifyItemRemoved(index);
                                notifyItemRangeChanged(index, dataBeans.size() + 1 - index);
                            }
                            Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(String toast, int type, Object date) throws Exception {
                            super.onFail(toast, type, date);
                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setUserId(BaseApplication.basePreferences.getUid())
                            .setImage_id(dataBeans.get(position - 1).getId())
                            .execute(false);
                }
            });
            photoHolder.iv01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            photoHolder.iv03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataBeans.get(position - 1).getIs_show().equals("1")) {
                        Toast.makeText(context, "当前图片已是封面 请选择其他图片", Toast.LENGTH_SHORT).show();
                    } else {
                        if (dataBeans.get(position - 1).getWidth() == null
                                || dataBeans.get(position - 1).getHeight() == null
                        ) {

                        } else {
                            int w = Integer.valueOf(dataBeans.get(position - 1).getWidth());
                            double ratio = w / Double.valueOf(dataBeans.get(position - 1).getHeight());
                            if (ratio > 1.1) {
                                mSelectPhotoListener.onSelectPhoto(position - 1, dataBeans.get(position - 1).getId(), dataBeans.get(position - 1).getUrl(), w, Integer.valueOf(dataBeans.get(position - 1).getHeight()));
                            }else if (ratio < 0.9) {
                                mSelectPhotoListener.onSelectPhoto(position - 1, dataBeans.get(position - 1).getId(), dataBeans.get(position - 1).getUrl(), w, Integer.valueOf(dataBeans.get(position - 1).getHeight()));
                            } else {
                                mSelectPhotoListener.onSelectPhoto(position - 1, dataBeans.get(position - 1).getId(), dataBeans.get(position - 1).getUrl(), w, Integer.valueOf(dataBeans.get(position - 1).getHeight()));

                            }
                        }


                    }
                }
            });

            if (canDel) {
                photoHolder.iv02.setVisibility(View.VISIBLE);
                photoHolder.iv03.setVisibility(View.VISIBLE);
                if (dataBeans.get(position - 1).getIs_show().equals("1")) {
                    photoHolder.iv03.setImageResource(R.mipmap.index_cover_selected);
                } else {
                    photoHolder.iv03.setImageResource(R.mipmap.index_cover_unselected);
                }
            } else {
                photoHolder.iv02.setVisibility(View.GONE);
                photoHolder.iv03.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Asks the server to make image_id the cover. On success it clears the flag on every bean
     * marked "1", sets it on the bean at data index offset, and shows the selected icon on iv03 at
     * once. oldCoverIndex ends as the last cover found, or 0 when there was none. onFail is not
     * overridden here.
     */
    private void setCover(String image_id, final int offset, final ImageView iv03) {

        new SetImageCoverAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object date, BaseBean info) throws Exception {
                super.onSuccess(toast, type, date, info);
                int oldCoverIndex = 0;
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).getIs_show().equals("1")) {
                        dataBeans.get(i).setIs_show("0");
                        oldCoverIndex = i;
                    }
                }

                iv03.setImageResource(R.mipmap.index_cover_selected);
                dataBeans.get(offset).setIs_show("1");

                notifyItemChanged(oldCoverIndex);
                notifyItemChanged(offset);
                Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .setImage_id(image_id)
                .execute(true);
    }

    @Override
    public int getItemCount() {
        // The extra one is the blank row at position 0, so an empty or null list still shows one
        // row.
        if(dataBeans != null) {
            return dataBeans.size() + 1;
        } else return 1;
    }

    /**
     * position is a data index. Every bean is reset to "0" and that one is set to "1", then all
     * rows including the blank one are redrawn; with four photos the range is (0, 5). Needs a
     * non-null list and an index within it.
     */
    public void notifyDataRangerd(int position){
        for(int i = 0;i < dataBeans.size();i++) {
            dataBeans.get(i).setIs_show("0");
        }
        dataBeans.get(position).setIs_show("1");
        notifyItemRangeChanged(0,dataBeans.size()+1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_WHITE;
        } else {
            return TYPE_LONG;
        }
    }

    /**
     * iv01 shows the photo, iv02 is the delete button and iv03 the cover button; ButterKnife.bind
     * fills them from the item view.
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_01)
        ImageView iv01;

        @BindView(R.id.iv_02)
        ImageView iv02;

        @BindView(R.id.iv_03)
        ImageView iv03;

        public PhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the same three views as PhotoHolder and has its own branch in onBindViewHolder.
     */
    public class PhotoCropHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_01)
        ImageView iv01;

        @BindView(R.id.iv_02)
        ImageView iv02;

        @BindView(R.id.iv_03)
        ImageView iv03;

        public PhotoCropHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The blank first row; it binds no views and needs nothing from the adapter, so it is static.
     */
    public static class WhiteHolder extends RecyclerView.ViewHolder {
        public WhiteHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Receives the data index (adapter position minus one), the image id, its relative url, and
     * the width and height parsed from the bean.
     */
    public interface OnSelectPhotoListener {
        void onSelectPhoto(int position, String image_id, String urlPath, int width, int height);
    }

}
