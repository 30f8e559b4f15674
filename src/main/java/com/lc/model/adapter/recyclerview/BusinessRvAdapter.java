/*
 * Shows a list of notices in a RecyclerView, where each row has a round avatar, a name, text, a
 * time, an optional first picture, a check mark and a nested list of comments drawn by
 * CommentRvAdapter. Data comes in through setList, and onBindViewHolder fills each row and wires
 * its listeners. Taps on the avatar or name go to the OnClickItemCallback, a tap on the picture
 * opens LookPhotoActivity, and a tap on the comment icon opens a bottom popup with a text field.
 * Sending from that popup posts the comment with UploadCommentAsyPost and, on success, appends it
 * to the row's own review list that the nested adapter shows.
 */
package com.lc.model.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.business.LookPhotoActivity;
import com.lc.model.bean.ReViewBean;
import com.lc.model.conn.GeneralizeListAsyPost;
import com.lc.model.conn.UploadCommentAsyPost;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BusinessRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Notices shown one per row; it stays null until setList is called, and getItemCount treats
     * that as zero rows.
     */
    private List<GeneralizeListAsyPost.GeneralizeInfo.DataBean.NoticeListBean> list;
    private Context context;
    /**
     * Receives user taps; it may stay null, so every listener checks it before calling.
     */
    private OnClickItemCallback mItemCallback;

    public BusinessRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list object and redraws every row; later changes made to that list show only
     * after another notify.
     */
    public void setList(List<GeneralizeListAsyPost.GeneralizeInfo.DataBean.NoticeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemCallback(OnClickItemCallback mItemCallback) {
        this.mItemCallback = mItemCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_business without attaching it to the parent, runs it through the
        // screen-scaling helper and wraps it in a holder; the view type i is ignored, so every row
        // uses one layout.
        return new BusinessHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.item_business, viewGroup, false)));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        final BusinessHolder holder = (BusinessHolder) viewHolder;
        // Loads the avatar as a bitmap from a fixed base URL plus the avatar path; the anonymous
        // target lets setResource turn the bitmap into a circular drawable.
        Glide.with(context).load("http://app.example/Api/" + list.get(position).getAvatar()).asBitmap().into(new BitmapImageViewTarget(holder.iv01) {

            @Override
            protected void setResource(Bitmap resource) {
                // The super call first shows the plain bitmap; the next lines replace it with the
                // round version.
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                holder.iv01.setImageDrawable(circularBitmapDrawable);
            }
        });
        // The mark shows only when people_check is exactly "1", and every other value hides it;
        // both branches set visibility, so a recycled row does not keep the old state.
        if (list.get(position).getPeople_check().equals("1")) {
            holder.confirmIv.setVisibility(View.VISIBLE);
        } else {
            holder.confirmIv.setVisibility(View.GONE);
        }
        // Text colors are set again on every bind rather than once per holder.
        holder.tv02.setTextColor(context.getResources().getColor(R.color.black));
        holder.tv01.setText(list.get(position).getUsername());
        holder.tv01.setTextColor(context.getResources().getColor(R.color.color_506787));
        holder.tv02.setText(list.get(position).getContent());
        holder.tv03.setText(list.get(position).getTime());
        // Avatar and name report the same value, the nuid of the notice at the position captured
        // when the row was bound.
        holder.iv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemCallback != null) {
                    mItemCallback.onClickUser(list.get(position).getNuid());
                }
            }
        });
        holder.tv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemCallback != null) {
                    mItemCallback.onClickUser(list.get(position).getNuid());
                }
            }
        });
        // Only the first picture is loaded; when the picture list is null or empty, the image and
        // its card are both hidden, so a recycled row does not keep the previous row's picture
        // frame.
        if (list.get(position).getPic() != null && list.get(position).getPic().size() > 0) {
            holder.iv02.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get("http://app.example/Api/" + list.get(position).getPic().get(0), holder.iv02);
        } else {
            holder.iv02.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
        // Opens every picture of the notice, starting at index 0; an empty list returns without
        // opening anything.
        holder.iv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.get(position).getPic().size() == 0) {
                    return;
                }
                ArrayList<String> pics = new ArrayList<>();
                pics.addAll(list.get(position).getPic());
                LookPhotoActivity.toPhoto(context, pics, 0);
            }
        });
        // Vertical layout whose canScrollVertically returns false, so the nested comment list
        // never scrolls on its own.
        holder.commentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new comment adapter is made on each bind and given the notice's own review list;
        // appending to that list and calling setReviews again is how a newly sent comment appears.
        final CommentRvAdapter commentRvAdapter = new CommentRvAdapter(context);
        holder.commentRv.setAdapter(commentRvAdapter);
        final List<ReViewBean>  reviews = list.get(position).getReview();
        commentRvAdapter.setReviews(reviews);
        // Opens the comment popup at the bottom of the screen, sends on the Enter key or on a tap
        // on the send text, clears the field when the popup closes, and asks for the keyboard
        // shortly after opening.
        holder.iv03.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                View popupView = ScaleScreenHelperFactory.getInstance()
                        .loadViewGroup((ViewGroup) LayoutInflater.from(context)
                                .inflate(R.layout.layout_edit_comment, null));
                // Full width, wrapping height; focusable so the EditText can take input, with
                // outside touches allowed to close it.
                final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                //激活输入框
                final EditText editText = popupView.findViewById(R.id.edt_01);
                editText.setFocusable(true);
                editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
                // Enter sends the comment: empty text shows a toast and consumes the key without
                // sending, while any other text starts the upload and closes the popup at once,
                // before the reply arrives. Other keys return false so the field handles them
                // normally.
                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int i, KeyEvent keyEvent) {
                        if (i == KeyEvent.KEYCODE_ENTER) {
                            if (editText.getText().toString().isEmpty()) {
                                Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            // The text is kept in a final local because the dismiss listener
                            // clears the field before the reply comes, so the success callback
                            // must not read the field.
                            final String content = editText.getText().toString();
                            new UploadCommentAsyPost(new AsyCallBack<UploadCommentAsyPost.UpLoadCommentInfo>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, UploadCommentAsyPost.UpLoadCommentInfo loadCommentInfo) throws Exception {
                                    super.onSuccess(toast, type, o, loadCommentInfo);
                                    ReViewBean reViewBean = new ReViewBean();
                                    reViewBean.setUsername(BaseApplication.basePreferences.getUserName());
                                    reViewBean.setContent(content);
                                    reViewBean.setId(loadCommentInfo.getId());
                                    reViewBean.setNid(list.get(position).getId());
                                    reViewBean.setNuid(list.get(position).getNuid());
                                    reViewBean.setUid(BaseApplication.basePreferences.getUid());
                                    reviews.add(reViewBean);
                                    commentRvAdapter.setReviews(reviews);
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
                                }
                            }).setContent(editText.getText().toString()).setUserId(BaseApplication.basePreferences.getUid()).setNoticeId(list.get(position).getId()).execute(false);
                            popupWindow.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                TextView sendTv = popupView.findViewById(R.id.tv_01);
                // Same send path as the Enter key, for taps on the send text; an empty field only
                // shows the toast.
                sendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editText.getText().toString().isEmpty()) {
                            Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        final String content = editText.getText().toString();
                        new UploadCommentAsyPost(new AsyCallBack<UploadCommentAsyPost.UpLoadCommentInfo>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, UploadCommentAsyPost.UpLoadCommentInfo loadCommentInfo) throws Exception {
                                super.onSuccess(toast, type, o, loadCommentInfo);
                                ReViewBean reViewBean = new ReViewBean();
                                reViewBean.setUsername(BaseApplication.basePreferences.getUserName());
                                reViewBean.setContent(content);
                                reViewBean.setId(loadCommentInfo.getId());
                                reViewBean.setNid(list.get(position).getId());
                                reViewBean.setNuid(list.get(position).getNuid());
                                reViewBean.setUid(BaseApplication.basePreferences.getUid());
                                reviews.add(reViewBean);
                                commentRvAdapter.setReviews(reviews);
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
                            }
                        }).setContent(editText.getText().toString()).setUserId(BaseApplication.basePreferences.getUid()).setNoticeId(list.get(position).getId()).execute(false);
                        popupWindow.dismiss();
                    }
                });
                // Runs on every close, after sending or after an outside touch, hiding the
                // keyboard and emptying the field for the next popup.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        hideShowKeyBoard(editText, false);
                        editText.setText("");
                    }
                });
                // Requests the keyboard 200 ms later on a timer thread, so the request comes after
                // showAtLocation has run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        hideShowKeyBoard(view, true);
                        // Ends the timer's thread once the one task has run.
                        timer.cancel();
                    }
                }, 200);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList is called.
        return list != null ? list.size() : 0;
    }

    /**
     * Holds one row's views; the fields are package-private so the binding class in this package
     * can assign them during ButterKnife.bind.
     */
    public class BusinessHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv01)
        ImageView iv01;
        @BindView(R.id.tv01)
        TextView tv01;
        @BindView(R.id.tv02)
        TextView tv02;
        @BindView(R.id.iv02)
        ImageView iv02;
        @BindView(R.id.tv03)
        TextView tv03;
        @BindView(R.id.business_rv)
        RecyclerView commentRv;
        @BindView(R.id.iv03)
        ImageView iv03;
        @BindView(R.id.card_01)
        CardView cardView;
        @BindView(R.id.confirm_iv)
        ImageView confirmIv;

        public BusinessHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Show calls toggleSoftInput with HIDE_IMPLICIT_ONLY, so the result depends on whether the
     * keyboard is already up; hide needs the given view's window token.
     */
    private void hideShowKeyBoard(View view, boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            //显示键盘
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            //隐藏键盘
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Taps the adapter hands to its owner; onClickUser receives the nuid of the tapped notice.
     */
    public interface OnClickItemCallback {

        void onClickUser(String userId);

        void onClickContent(String userId);
    }
}
