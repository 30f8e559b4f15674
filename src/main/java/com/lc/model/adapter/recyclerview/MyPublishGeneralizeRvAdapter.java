/*
 * Shows the pictures of one published post as grid cells and opens a full-size viewer on tap.
 * setPicList replaces the path list and redraws. Each cell uses GeneralizeRvAdapter's holder with
 * this adapter's own layout and loads its picture into mIv01. A tap passes the whole list and the
 * tapped index to LookPhotoActivity.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lc.model.R;
import com.lc.model.activity.business.LookPhotoActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class MyPublishGeneralizeRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> picList;
    private GeneralizeRvAdapter.OnPicClick mOnPicClick;

    public MyPublishGeneralizeRvAdapter(Context context) {
        this.context = context;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
        notifyDataSetChanged();
    }

    public void setOnPicClick(GeneralizeRvAdapter.OnPicClick onPicClick) {
        mOnPicClick = onPicClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout must contain the views GeneralizeHolder binds, because that holder type
        // belongs to GeneralizeRvAdapter and is shared here.
        return new GeneralizeRvAdapter.GeneralizeHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_generalize_model_my_publish, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        GeneralizeRvAdapter.GeneralizeHolder generalizeHolder = (GeneralizeRvAdapter.GeneralizeHolder) holder;

        // Paths are relative and get the API base URL prepended.
        GlideLoader.getInstance().get("http://app.example/service/Api/" + picList.get(position), generalizeHolder.mIv01);

        generalizeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转Activity查看大图
                LookPhotoActivity.toPhoto(context, (ArrayList<String>) picList, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no cells.
        return picList != null ? picList.size() : 0;
    }
}
