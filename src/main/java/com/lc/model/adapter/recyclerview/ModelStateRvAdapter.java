/*
 * Lists model state options, drawing each row's text and a selected or unselected icon from its
 * bean. The adapter never changes selection itself: a tap only reports the row position to the
 * callback, and only once setClickable(true) has been called. The caller updates the beans and
 * passes them back through setStateBeans, which redraws all rows.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.R;
import com.lc.model.bean.ModelStateBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Model state options ("自由模特" / "签约模特"), one row each with a radio icon.
 */
public class ModelStateRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ModelStateBean> mStateBeans;
    /**
     * Starts false, so taps are ignored until setClickable(true).
     */
    private boolean clickable;
    private OnClickCallBack mCallBack;

    public ModelStateRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list rather than a copy and redraws all rows.
     */
    public void setStateBeans(List<ModelStateBean> stateBeans) {
        mStateBeans = stateBeans;
        notifyDataSetChanged();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCallBack(OnClickCallBack callBack) {
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StateHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_model_state, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        StateHolder stateHolder = (StateHolder) holder;
        stateHolder.mTv01.setText(mStateBeans.get(position).getModelState());
        // The icon follows getIsSelected on each bind, so a changed flag shows only after a
        // notify.
        stateHolder.mIv01.setImageResource(mStateBeans.get(position).getIsSelected() ? R.mipmap.sex_select : R.mipmap.sex_unselected);
        stateHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable && mCallBack != null) {
                    // Passes the bound position; the callback maps it to a bean.
                    mCallBack.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStateBeans != null ? mStateBeans.size() : 0;
    }

    public class StateHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_01)
        ImageView mIv01;
        @BindView(R.id.tv_01)
        TextView mTv01;

        public StateHolder(View itemView) {
            super(itemView);
            // Fills mIv01 and mTv01 from the row view; both must exist in item_model_state.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickCallBack {
        void onClick(int position);
    }
}
