/*
 * Adapter that shows local image files picked for publishing, each with a delete control. setPaths
 * replaces the path list and refreshes the view. onBindViewHolder loads each path's file into iv01
 * with Glide. Tapping iv02 passes the item's position to the OnDelClickCallBack, and it is up to
 * that callback to change the list.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lc.model.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.io.File;
import java.util.List;

public class PublishPhotoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Refreshes every cell at once. A null list shows zero items.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    public void setCallBack(OnDelClickCallBack callBack) {
        this.callBack = callBack;
    }

    private OnDelClickCallBack callBack;


    private List<String> paths;

    public PublishPhotoRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PhotoHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.item_publish_photo, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PhotoHolder holder = (PhotoHolder) viewHolder;
        // Each entry is read as a file system path. Glide loads it asynchronously and places it in
        // this holder's iv01.
        File file = new File(paths.get(position));
        Glide.with(context).load(file).into(holder.iv01);
        holder.iv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must be set before any delete tap. The position is the one captured
                // at bind time.
                callBack.onDel(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == paths ? 0 : paths.size();
    }


    public class PhotoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_01)
        ImageView iv01;
        @BindView(R.id.iv_02)
        ImageView iv02;

        public PhotoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDelClickCallBack {
        void onDel(int pos);
    }
}
