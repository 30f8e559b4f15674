/*
 * Lists a user's attribute tags with their counts and lets the viewer add one to a tag. When
 * setCanClick allows it, a tap sends SetTagAsyPost with the adapter's uid, the uid stored in
 * BaseApplication's preferences and the tag id. On success the local count rises by one and the
 * rows are redrawn; on failure the returned toast text is shown.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.conn.SetTagAsyPost;
import com.lc.model.conn.UserIndexAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class IndexEvluateRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UserIndexAsyPost.UserIndexInfo.DataBean.AttrBean> mAttrBeans;
    private Context context;
    /**
     * Fixed at construction and passed to setUid on every tag request.
     */
    private String uid;

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * Defaults to false, so every tap only shows the toast until setCanClick(true) is called.
     */
    private boolean canClick;

    public IndexEvluateRvAdapter(Context context, String uid) {
        this.context = context;
        this.uid = uid;
    }

    public void setAttrBeans(List<UserIndexAsyPost.UserIndexInfo.DataBean.AttrBean> attrBeans) {
        mAttrBeans = attrBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EvluateHoler(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_index_evluate, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        EvluateHoler holer = (EvluateHoler) viewHolder;
        holer.mTv01.setText(mAttrBeans.get(i).getClassname());
        // Wraps the count in brackets, so a num of "4" shows as (4).
        holer.mTv02.setText("(" + mAttrBeans.get(i).getNum() + ")");
        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canClick) {
                    Toast.makeText(context, "您不能评价自己哦", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reads the count at tap time, and a non-numeric num throws NumberFormatException
                // here before any request is sent. On success the row is set from this captured
                // value, so "4" becomes "5" even if the bean changed in between.
                final int num = Integer.valueOf(mAttrBeans.get(i).getNum());
                new SetTagAsyPost(new AsyCallBack<SetTagAsyPost.SetTagInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object requestCode, SetTagAsyPost.SetTagInfo info) throws Exception {
                        super.onSuccess(toast, type, requestCode, info);

                        Toast.makeText(context, info.getMessage(), Toast.LENGTH_SHORT).show();
                        mAttrBeans.get(i).setNum((num + 1) + "");
                        // Rebinding the rows makes mTv02 show the new count.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setUid(uid).setUserId(BaseApplication.basePreferences.getUid()).setAttr_id(mAttrBeans.get(i).getId()).execute(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so the adapter can be attached before setAttrBeans is
        // called.
        return mAttrBeans != null ? mAttrBeans.size() : 0;
    }

    public class EvluateHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_01)
        TextView mTv01;
        @BindView(R.id.tv_02)
        TextView mTv02;

        public EvluateHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
