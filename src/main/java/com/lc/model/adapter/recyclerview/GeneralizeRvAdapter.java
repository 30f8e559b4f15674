/*
 * Shows a list of picture paths as RecyclerView rows, each loaded by GlideLoader from a fixed base
 * address. A tap on a row opens LookPhotoActivity with the whole list and the tapped position.
 * Data arrives through setPicList, and until then the adapter reports no rows.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.R;
import com.lc.model.activity.business.LookPhotoActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class GeneralizeRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mPicList;
    public void setOnPicClick(OnPicClick onPicClick) {
        mOnPicClick = onPicClick;
    }

    private OnPicClick mOnPicClick;
    private Context mContext;

    public GeneralizeRvAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list must be an ArrayList, because the click handler casts it to one for
     * LookPhotoActivity; any other List type throws ClassCastException on tap.
     */
    public void setPicList(List<String> picList) {
        mPicList = picList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GeneralizeHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.item_generalize_model_item, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        GeneralizeHolder holder = (GeneralizeHolder) viewHolder;
        GlideLoader.getInstance().get("http://media.example/app/Api/" + mPicList.get(i), holder.mIv01);
        // The listener sits on the whole item view, so a tap anywhere in the row opens the viewer
        // at position i.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              LookPhotoActivity.toPhoto(mContext,((ArrayList<String>) mPicList),i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mPicList != null ? mPicList.size() : 0;
    }


    /**
     * A static nested holder, so it keeps no reference to the adapter.
     */
    public static class GeneralizeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv01)
        ImageView mIv01;

        public GeneralizeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnPicClick {
        void onClickPic(int pos);
    }
}
