/*
 * Shows the comments of one notice as rows of "name:  content" text, with the name in color and
 * tappable, plus a delete text that appears only for the comment's author or the notice's owner.
 * The owner passes a list in through setReviews and keeps its own reference to it. A tap on the
 * name asks CheckUserMemberAsyPost for the user's people_type and opens one of two profile
 * screens. A tap on delete posts DeleteCommentAsyPost and, on success, removes the comment from
 * that same list.
 */
package com.lc.model.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.bean.BaseBean;
import com.lc.model.bean.ReViewBean;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.DeleteCommentAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CommentRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller, so comments added there and comments removed here change one list;
     * null counts as no rows.
     */
    private List<ReViewBean> reviews;

    public CommentRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the caller's list as is and redraws all rows.
     */
    public void setReviews(List<ReViewBean> reviews) {
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CommentHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.layout_comment, viewGroup, false)));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final CommentHolder holder = (CommentHolder) viewHolder;
        final ReViewBean review = reviews.get(position);
        // Rows with a null or empty username skip binding and show a blank row without delete,
        // so nothing of the recycled holder's comment stays.
        if (review.getUsername() == null || review.getUsername().isEmpty()) {
            holder.mTv01.setText("");
            holder.mTv02.setVisibility(View.GONE);
            return;
        }
        String content = "<font color='" + "#506787" + "'>" + review.getUsername() + " : " + "</font>"
                + "<font color='" + "#000000" + "'>" + review.getContent() + "</font>";
        holder.mTv01.setText(Html.fromHtml(content));
        // The text is the username, a colon and two spaces, then the content, so the name span
        // covers username length + 3 characters. For "Amy" and "hi" the text is "Amy:  hi", with
        // the name span at 0–6 and the content span at 6–8.
        SpannableString text = new SpannableString(review.getUsername() + ":  " + review.getContent());
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Asks for the commenter's people_type: "-1" does nothing, "0" or "3" opens the
                // personal home page, and any other value opens IndexActivity with that type.
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo memberInfo) throws Exception {
                        super.onSuccess(toast, type, o, memberInfo);
                        if (memberInfo.getPeople_type().equals("-1")) {
                            return;
                        }
                        if (memberInfo.getPeople_type().equals("0")||memberInfo.getPeople_type().equals("3")) {
                            PersonalHomePageActivity.toPersonalHomePage(context, review.getUid());
                        } else {
                            IndexActivity.toIndex(context, review.getUid(), memberInfo.getPeople_type());
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        super.onFail(toast, type, o);
                    }
                }).setUserId(review.getUid()).execute(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setColor(0xff506787);
                ds.setUnderlineText(false);
            }
        }, 0, review.getUsername().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The content span does nothing on click; it only paints the content black without an
        // underline.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去掉下划线
                ds.setColor(0xff000000);
                ds.setUnderlineText(false);
            }
        }, review.getUsername().length() + 3, review.getUsername().length() + review.getContent().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTv01.setText(text);
        // LinkMovementMethod passes taps to the spans, and the transparent highlight hides the tap
        // color.
        holder.mTv01.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mTv01.setHighlightColor(Color.TRANSPARENT);
        // Delete shows when the current uid matches either the commenter's uid or the notice
        // owner's nuid; both branches set visibility so a recycled row does not keep the old
        // state.
        if (review.getUid().equals(BaseApplication.basePreferences.getUid()) || review.getNuid().equals(BaseApplication.basePreferences.getUid())) {
            holder.mTv02.setVisibility(View.VISIBLE);
        } else {
            holder.mTv02.setVisibility(View.GONE);
        }
        // The listener is attached even when delete is hidden, but a GONE view receives no taps.
        holder.mTv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current user's uid and the comment's id.
                new DeleteCommentAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, type, o, baseBean);
                        Toast.makeText(context, "删除评论成功", Toast.LENGTH_SHORT).show();
                        // The comment is removed by identity, not by the position captured at bind
                        // time, which an earlier delete may have shifted.
                        reviews.remove(review);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        // Shows a short failure toast and leaves the list unchanged.
                        super.onFail(toast, type);
                        Toast.makeText(context, "删除评论失败", Toast.LENGTH_SHORT).show();
                    }
                }).setUserId(BaseApplication.basePreferences.getUid()).setReviewId(review.getId()).execute(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setReviews is called.
        return reviews != null ? reviews.size() : 0;
    }

    /**
     * Holds a row's comment text and delete text, filled by ButterKnife.bind in the constructor.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_01)
        TextView mTv01;
        @BindView(R.id.tv_02)
        TextView mTv02;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
