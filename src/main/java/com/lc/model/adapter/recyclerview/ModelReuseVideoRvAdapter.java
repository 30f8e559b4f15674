/*
 * Shows a list of user entries, each with a photo, an intro split over one or two text lines and
 * the user name. setList replaces the backing list and redraws. onCreateViewHolder inflates and
 * scales item_model, and onBindViewHolder fills a ModelHolder from the entry at that position. A
 * tap on the photo or on the text block asks the server about the entry's user before picking a
 * screen to open. The play button hands the entry's video URL to OnVideoClick, and the block
 * button reports the user id to OnClickItemCallback.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.R;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.bean.ModelSuperBean;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class ModelReuseVideoRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Held by reference as given to setList; while it is null, getItemCount reports 0 rows.
     */
    private List<ModelSuperBean.DataBean.UserListBean> list;

    private OnVideoClick videoClick;

    private OnClickItemCallback mItemCallback;
    public interface OnClickItemCallback {
        void onClickBlock(String id);
    }
    public void setItemCallback(OnClickItemCallback itemCallback) {
        mItemCallback = itemCallback;
    }

    public ModelReuseVideoRvAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ModelSuperBean.DataBean.UserListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setVideoClick(OnVideoClick videoClick) {
        this.videoClick = videoClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row passes through the scale helper so its sizes fit the screen before
        // ModelHolder binds its views.
        return new ModelHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_model, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ModelHolder modelHolder = (ModelHolder) holder;

        final ModelSuperBean.DataBean.UserListBean bean = list.get(position);

        // Picture paths in the bean are relative, so they are appended to the fixed API base URL
        // before loading into the photo view.
        GlideLoader.getInstance().get("http://app.example/service/Api/" + bean.getPic(), modelHolder.mIv01);

        // Intros longer than 10 characters are split across mTv01 and mTv02 by parseStrig, while
        // shorter ones fit in mTv01 and mTv02 is hidden. Because holders are reused, the long
        // branch must make mTv02 visible again.
        if (bean.getIntro().length() > 10) {
            String[] ss = parseStrig(bean.getIntro());
            modelHolder.mTv01.setText(ss[0]);
            modelHolder.mTv02.setText(ss[1]);
            modelHolder.mTv02.setVisibility(View.VISIBLE);
            modelHolder.mTv03.setText("一  " + bean.getUsername());
        } else {
            modelHolder.mTv01.setText(bean.getIntro());
            modelHolder.mTv02.setVisibility(View.GONE);
            modelHolder.mTv03.setText("一  " + bean.getUsername());
        }

        modelHolder.ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen depends on the server's people_type for this user. "-1" opens
                // nothing, "0" or "3" opens the personal home page, and any other value opens
                // IndexActivity with that type. The bean used is the one captured when this row
                // was bound.
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object mod, CheckUserMemberAsyPost.CheckMemberInfo data) throws Exception {
                        super.onSuccess(toast, type, mod, data);
                        if (!data.getPeople_type().equals("-1")) {
                            if (data.getPeople_type().equals("0") || data.getPeople_type().equals("3")) {
                                PersonalHomePageActivity.toPersonalHomePage(context, bean.getUid());
                            } else {
                                IndexActivity.toIndex(context, bean.getUid(), data.getPeople_type());
                            }
                        }
                    }
                    @Override
                    public void onFail(String toast, int type, Object mod) throws Exception {
                        super.onFail(toast, type, mod);
                    }
                }).setUserId(bean.getUid()).execute(true);
            }
        });

        // The play button is shown on every row, whatever the entry holds.
        modelHolder.play_btn.setVisibility(View.VISIBLE);

        // This runs the same lookup as the text block, so tapping the photo or the text opens the
        // same screen.
        modelHolder.mIv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object mod, CheckUserMemberAsyPost.CheckMemberInfo data) throws Exception {
                        super.onSuccess(toast, type, mod, data);
                        if (!data.getPeople_type().equals("-1")) {
                            if (data.getPeople_type().equals("0") || data.getPeople_type().equals("3")) {
                                PersonalHomePageActivity.toPersonalHomePage(context, bean.getUid());
                            } else {
                                IndexActivity.toIndex(context, bean.getUid(), data.getPeople_type());
                            }
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object mod) throws Exception {
                        super.onFail(toast, type, mod);
                    }
                }).setUserId(bean.getUid()).execute(true);

            }
        });
        modelHolder.play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoClick != null) {
                    // The URL is read from list at tap time through the bound position, so it
                    // comes from whichever entry sits there when tapped.
                    videoClick.clickVideo(list.get(position).getUrl());
                }
            }
        });
        modelHolder.btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setItemCallback must be called before any block
                // button is tapped.
                mItemCallback.onClickBlock(bean.getUid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * ButterKnife.bind fills these seven fields from the annotated ids. The fields are
     * package-visible so the binding class can assign and clear them.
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
        @BindView(R.id.ll_01)
        LinearLayout ll01;
        @BindView(R.id.play_01)
        ImageView play_btn;
        @BindView(R.id.btnBlock)
        Button btnBlock;

        public ModelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Splits str into two parts, the first a little shorter. For more than 6 characters the cut
     * falls at length/2 - 1, so a 12-character intro puts 5 characters in ss[0] and 7 in ss[1].
     * For 6 or fewer the cut is length/2 - 5, which is at most -2, so ss[0] stays empty and every
     * character goes to ss[1].
     */
    private String[] parseStrig(String str) {
        String[] ss = new String[2];
        char[] chars = str.toCharArray();
        if (chars.length > 6) {
            String s = "";
            String s1 = "";
            for (int i = 0; i < chars.length; i++) {
                if (i < (chars.length / 2 - 1))
                    s += chars[i];
                else
                    s1 += chars[i];

            }
            ss[0] = s;
            ss[1] = s1;
            return ss;
        } else {
            String s = "";
            String s1 = "";
            for (int i = 0; i < chars.length; i++) {
                if (i < (chars.length / 2 - 5))
                    s += chars[i];
                else
                    s1 += chars[i];

            }
            ss[0] = s;
            ss[1] = s1;
            return ss;
        }
    }

    /**
     * Receives the video URL of a row whose play button was tapped.
     */
    public interface OnVideoClick {
        void clickVideo(String videoUrl);
    }
}
