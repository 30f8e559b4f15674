/*
 * Shows user cards from list, each with a picture, an intro text and the username, and reports the
 * tapped user's uid to onClickUser. setList replaces the data and notifies, and onBindViewHolder
 * then reads each card's fields by position. Intros longer than 10 characters are split across two
 * text views by parseStrig. Shorter ones use the first view alone and hide the second.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.R;
import com.lc.model.bean.ModelHotBean;
import com.lc.model.inter.OnClickUser;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ModelReuseImgRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setList is called; getItemCount reports 0 while it is null.
     */
    private List<ModelHotBean.DataBean.UserListBean> list;

    private Context context;

    private OnClickUser onClickUser;

    public ModelReuseImgRvAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickUser(OnClickUser onClickUser) {
        this.onClickUser = onClickUser;
    }

    public void setList(List<ModelHotBean.DataBean.UserListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_model_photo, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ModelHolder modelHolder = (ModelHolder) holder;
        GlideLoader.getInstance().get("http://images.example/app/Api/" + list.get(position).getUrl(), modelHolder.mIv01);

        // Example: an 11-character intro is split into 4 and 7 characters, while a 10-character
        // intro stays whole on tv01 and tv02 is hidden.
        if (list.get(position).getIntro().length() > 10) {
            String[] ss = parseStrig(list.get(position).getIntro());
            modelHolder.mTv01.setText(ss[0]);
            modelHolder.mTv02.setText(ss[1]);
            // Rows are reused, so tv02 is made visible again here after a short intro may have
            // hidden it.
            modelHolder.mTv02.setVisibility(View.VISIBLE);
            modelHolder.mTv03.setText("一  " + list.get(position).getUsername());
        } else {
            modelHolder.mTv01.setText(list.get(position).getIntro());
            modelHolder.mTv02.setVisibility(View.GONE);
            modelHolder.mTv03.setText("一  " + list.get(position).getUsername());
        }

        // The listener captures this bind's position and looks up the uid from it when tapped.
        modelHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickUser!=null){
                    onClickUser.onClickUser(list.get(position).getUid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    // splits the text into two lines, the first one slightly shorter than half
    private String[] parseStrig(String string) {
        String[] s = new String[2];
        char[] chars = string.toCharArray();
        // Both branches run the same split, so the length test does not change the result.
        // Example: 7 characters give 2 and 5, and for 1 character the bound is -1, so all of it
        // goes to the second line and the first is empty.
        if (chars.length > 6) {
            String secondLine = "";
            String firstLine = "";
            for (int i = 0; i < chars.length; i++) {
                if (i < chars.length / 2 - 1) {
                    firstLine += chars[i];
                } else {
                    secondLine += chars[i];
                }
            }
            s[0] = firstLine;
            s[1] = secondLine;
        } else {
            String secondLine = "";
            String firstLine = "";
            for (int i = 0; i < chars.length; i++) {
                if (i < chars.length / 2 - 1) {
                    firstLine += chars[i];
                } else {
                    secondLine += chars[i];
                }
            }
            s[0] = firstLine;
            s[1] = secondLine;
        }
        return s;
    }

    /**
     * One card row; ButterKnife.bind fills the four views through its generated binding class.
     */
    public class ModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv01)
        ImageView mIv01;
        @BindView(R.id.tv01)
        TextView mTv01;
        @BindView(R.id.tv02)
        TextView mTv02;
        @BindView(R.id.tv03)
        TextView mTv03;

        public ModelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnClickItemCallback{
        void onClickBlock(String uid);
    }
}
