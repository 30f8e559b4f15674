/*
 * Shows CoverBean entries as RecyclerView cards, each with a picture loaded through GlideLoader,
 * an intro split over one or two lines, and a username. Callers supply the data with setCoverBeans
 * and optional listeners with setCallBack and setItemCallback; no rows appear until a list is set.
 * A tap on the picture or the ll01 area asks CheckUserMemberAsyPost for the user's people type and
 * opens one of two activities. The play button passes the bean's url to the video callback, and
 * the block button passes the uid to OnClickItemCallback.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.R;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.bean.CoverBean;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CoverRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<CoverBean> mCoverBeans;
    /**
     * Receives video urls from the play button; while null, play taps do nothing.
     */
    private IndexVideoRvAdapter.OnClickVideoCallBack mCallBack;
    public void setItemCallback(OnClickItemCallback itemCallback) {
        mItemCallback = itemCallback;
    }
    /**
     * Receives the row's uid when the block button is tapped; while null, block taps are ignored.
     */
    private OnClickItemCallback mItemCallback;

    public void setCallBack(IndexVideoRvAdapter.OnClickVideoCallBack callBack) {
        mCallBack = callBack;
    }

    public CoverRvAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list reference without copying it and rebinds every row. Later outside
     * changes to the list appear only after another notify.
     */
    public void setCoverBeans(List<CoverBean> coverBeans) {
        mCoverBeans = coverBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates without attaching to the parent, because RecyclerView attaches the view itself,
        // then runs the scaling helper over the view group before ButterKnife binds the fields.
        return new CoverHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.item_cover, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever builds CoverHolder.
        CoverHolder holder = (CoverHolder) viewHolder;
        // Appends the bean's pic path to a fixed base address before loading it into iv01.
        GlideLoader.getInstance().get("http://media.example/app/Api/" + mCoverBeans.get(i).getPic(), holder.iv01);
        String s = mCoverBeans.get(i).getIntro();
        // Intros longer than 10 chars are split over two lines. For an 11-char intro parseStrig
        // gets num 4, so tv01 shows chars 0–3 and tv02 shows chars 4–10. tv02 visibility is set in
        // both branches because a recycled holder would otherwise keep the previous row's state.
        if (s.length() > 10) {
            holder.tv01.setText(parseStrig(s)[0]);
            holder.tv02.setText(parseStrig(s)[1]);
            holder.tv02.setVisibility(View.VISIBLE);
        } else {
            holder.tv01.setText(s);
            holder.tv02.setVisibility(View.GONE);
        }

        holder.tv03.setText("一  " + mCoverBeans.get(i).getUsername());

        // Each bind replaces the previous listener, so a recycled holder acts on the position i of
        // its current row.
        holder.iv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object requestCode, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                        super.onSuccess(toast, type, requestCode, info);
                        // People type "-1" opens nothing, "0" or "3" opens the personal home page,
                        // and any other value opens IndexActivity with that type. The values are
                        // compared as strings.
                        if (!info.getPeople_type().equals("-1")) {
                            if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                                PersonalHomePageActivity.toPersonalHomePage(mContext, mCoverBeans.get(i).getUid());
                            } else {
                                IndexActivity.toIndex(mContext, mCoverBeans.get(i).getUid(), info.getPeople_type());
                            }
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object requestCode) throws Exception {
                        // On failure only the base handling runs and no screen opens.
                        super.onFail(toast, type, requestCode);
                    }
                }).setUserId(mCoverBeans.get(i).getUid()).execute(true);
            }
        });

        holder.play01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onClickVideo(mCoverBeans.get(i).getUrl());
                }
            }
        });

        // Runs the same membership check and navigation as the picture tap, so both areas lead to
        // the same screen.
        holder.ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object requestCode, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                        super.onSuccess(toast, type, requestCode, info);
                        if (!info.getPeople_type().equals("-1")) {
                            if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                                PersonalHomePageActivity.toPersonalHomePage(mContext, mCoverBeans.get(i).getUid());
                            } else {
                                IndexActivity.toIndex(mContext, mCoverBeans.get(i).getUid(), info.getPeople_type());
                            }
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object requestCode) throws Exception {
                        super.onFail(toast, type, requestCode);
                    }
                }).setUserId(mCoverBeans.get(i).getUid()).execute(true);
            }
        });

        holder.btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemCallback != null) {
                    mItemCallback.onClickBlock(mCoverBeans.get(i).getUid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return mCoverBeans != null ? mCoverBeans.size() : 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class CoverHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv01)
        ImageView iv01;
        @BindView(R.id.play_01)
        ImageView play01;
        @BindView(R.id.video01_ll)
        RelativeLayout video01Ll;
        @BindView(R.id.tv01)
        TextView tv01;
        @BindView(R.id.tv02)
        TextView tv02;
        @BindView(R.id.tv03)
        TextView tv03;
        @BindView(R.id.ll_01)
        LinearLayout ll01;
        @BindView(R.id.btnBlock)
        Button btnBlock;

        public CoverHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Splits the text into two lines around its middle.
     */
    private String[] parseStrig(String s) {
        // With more than 6 chars the split point is num = length/2 - 1, which makes the first part
        // shorter than the second. For example, 12 chars gives num 5, so the parts hold 5 and 7
        // chars.
        String[] s1 = new String[2];
        char[] chars = s.toCharArray();
        int num;
        if (chars.length > 6) {
            num = chars.length / 2 - 1;
            String xc = "";
            String dc = "";
            // Each char lands in exactly one of the two parts, in order, so joining s1[0] and
            // s1[1] gives back s.
            for (int i = 0; i < chars.length; i++) {
                if (i < num) {
                    xc += chars[i];
                } else {
                    dc += chars[i];
                }
            }
            s1[0] = xc;
            s1[1] = dc;
        } else {
            num = chars.length / 2 - 5;
            String xc = "";
            String dc = "";
            for (int i = 0; i < chars.length; i++) {
                if (i < num) {
                    xc += chars[i];
                } else {
                    dc += chars[i];
                }
            }
            s1[0] = xc;
            s1[1] = dc;
        }
        return s1;
    }

    /**
     * Implemented by callers that act on the block button; receives the uid of the tapped row.
     */
    public interface OnClickItemCallback {
        void onClickBlock(String userId);
    }
}
