/*
 * Adapter that lists SlideBean entries as selectable text cells in the item_choose_city layout and
 * reports taps by position. setDataBeans supplies the list, and onBindViewHolder writes each
 * bean's letter and selected state into its cell. A tap calls the OnLocalClick listener, if one is
 * set, with that position. The adapter itself changes no selection on a tap.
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
import com.lc.model.bean.SlideBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class PublishLocalRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Stores the list without calling notifyDataSetChanged, so the RecyclerView shows it only on
     * its next layout or on a refresh from the caller. A null list gives zero items.
     */
    public void setDataBeans(List<SlideBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    private List<SlideBean> dataBeans;


    public void setOnLocalClick(OnLocalClick onLocalClick) {
        this.onLocalClick = onLocalClick;
    }

    private OnLocalClick onLocalClick;

    public interface OnLocalClick {
        void localClick(int pos);

    }

    public PublishLocalRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LocalHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.item_choose_city, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        LocalHolder holder = (LocalHolder) viewHolder;
        holder.textView.setText(dataBeans.get(position).getLetter());
        holder.textView.getPaint();
        // Both branches are needed because a recycled cell keeps the selected state of the bean it
        // showed before.
        if (dataBeans.get(position).isIs_select()) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set does nothing. The position passed is the one captured
                // when the cell was bound.
                if (null != onLocalClick) {
                    onLocalClick.localClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return null == dataBeans ? 0 : dataBeans.size();
    }


    public class LocalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_01)
        TextView textView;

        public LocalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
