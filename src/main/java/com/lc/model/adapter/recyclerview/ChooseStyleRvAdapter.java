/*
 * Shows a list of choices, either classifications or styles, and tracks what is picked in each
 * bean's selected flag. Single mode keeps exactly one item selected after a tap; any other mode
 * toggles items, with at most max selected. After each accepted tap the whole list is redrawn and
 * the callback, if set, receives the tapped id. Callers read the final choices back through
 * getList.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.model.R;
import com.lc.model.bean.ChooseStyleBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 选择风格
 */
public class ChooseStyleRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any chooseMode other than CHOOSE_SINGLE behaves as multi-select.
     */
    public static final int CHOOSE_SINGLE = 1;
    public static final int CHOOSE_DOUBLE = 2;
    /**
     * TYPE_CLASSIFY picks the classify row layout; any other type gets the style layout.
     */
    public static final int TYPE_CLASSIFY = 1;
    public static final int TYPE_STYLE = 2;

    private Context context;
    /**
     * Only checked in multi-select mode.
     */
    private int max;
    private int chooseMode;
    private int type;
    private List<ChooseStyleBean> list;
    private OnChooseProfessionCallBack callBack;

    public interface OnChooseProfessionCallBack {
        void chooseProfession(String id);
    }

    public ChooseStyleRvAdapter(Context context, int max, int chooseMode, int type, List<ChooseStyleBean> list) {
        this.context = context;
        this.max = max;
        this.chooseMode = chooseMode;
        this.type = type;
        this.list = list;
    }

    public ChooseStyleRvAdapter(Context context, int max, int chooseMode, int type, List<ChooseStyleBean> list, OnChooseProfessionCallBack callBack) {
        this(context, max, chooseMode, type, list);
        this.callBack = callBack;
    }

    public void setCallBack(OnChooseProfessionCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns the adapter's own list, whose selected flags hold the user's choices.
     */
    public List<ChooseStyleBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context)
                .inflate(type == TYPE_CLASSIFY ? R.layout.item_choose_style_classify : R.layout.item_choose_style_style, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        StyleHolder styleHolder = (StyleHolder) holder;
        styleHolder.mTv01.setText(list.get(position).getName());
        styleHolder.mTv01.setSelected(list.get(position).isSelected());
        styleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseStyleBean bean = list.get(position);
                // In single mode a tap on an already selected item keeps it selected.
                if (chooseMode == CHOOSE_SINGLE) {
                    for (ChooseStyleBean other : list) {
                        other.setSelected(false);
                    }
                    bean.setSelected(true);
                } else if (bean.isSelected()) {
                    bean.setSelected(false);
                } else {
                    int count = 0;
                    for (ChooseStyleBean other : list) {
                        if (other.isSelected()) {
                            count++;
                        }
                    }
                    // With max 3 and three selected, a tap on a fourth item shows the toast and
                    // returns without redrawing or calling back.
                    if (count >= max) {
                        Toast.makeText(context, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bean.setSelected(true);
                }
                // Redraws every row because a single-mode tap can clear other rows.
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.chooseProfession(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    public class StyleHolder extends RecyclerView.ViewHolder {
        TextView mTv01;

        public StyleHolder(View itemView) {
            super(itemView);
            mTv01 = itemView.findViewById(R.id.tv_01);
        }
    }
}
