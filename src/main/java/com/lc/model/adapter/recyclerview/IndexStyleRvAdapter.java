/*
 * Shows a list of ChooseStyleBean entries as text rows, and each row's selected state follows its
 * bean's flag. The caller supplies the list through setStyleBeans, which redraws every row. Row
 * taps reach OnClickCallBack only after setClickable(true) has been called. After the callback
 * runs, the whole list is redrawn, so any changes it made to the beans become visible.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.R;
import com.lc.model.bean.ChooseStyleBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 首页
 *
 */

public class IndexStyleRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ChooseStyleBean> mStyleBeans;

    /**
     * Defaults to false, so taps are ignored until setClickable(true) is called.
     */
    private boolean clickable;

    private OnClickCallBack mOnClickCallBack;

    public IndexStyleRvAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * The list is kept by reference, so later edits to it appear only after another notify call.
     */
    public void setStyleBeans(List<ChooseStyleBean> styleBeans) {
        mStyleBeans = styleBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_style_style, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StyleHolder styleHolder = (StyleHolder) holder;
        styleHolder.mTv01.setText(mStyleBeans.get(position).getName());
        // Both branches are needed because holders are recycled; without them, a reused view would
        // keep the previous row's selection.
        if (mStyleBeans.get(position).isSelected()) {
            styleHolder.mTv01.setSelected(true);
        } else {
            styleHolder.mTv01.setSelected(false);
        }
        styleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap needs both the clickable flag and a registered callback; otherwise it does
                // nothing and nothing is redrawn.
                if (clickable) {
                    if (mOnClickCallBack != null) {
                        mOnClickCallBack.onClickItem(position);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until a list is set, the adapter reports zero rows instead of failing.
        return mStyleBeans != null ? mStyleBeans.size() : 0;
    }

    public class StyleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_01)
        TextView mTv01;

        public StyleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row, which is also the bean's index in the list.
     */
    public interface OnClickCallBack {
        void onClickItem(int position);
    }
}
