/*
 * Shows a list of notices, each row with the poster's avatar, name, text, time, a three-column
 * picture grid, a comment list and a list of users who liked it. setList stores the data and
 * redraws every row. onBindViewHolder fills a recycled holder from one bean and wires its click
 * handlers. These handlers post like, unlike and comment requests, and on success they edit that
 * bean's own lists in place before refreshing the views. Taps on the avatar, badge or name pass
 * the poster's id to the OnClickUser listener when one is set.
 */
package com.lc.model.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.GridLayoutManager;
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
import com.lc.model.bean.LikesBean;
import com.lc.model.bean.ReViewBean;
import com.lc.model.conn.ModelGeneralizeAsyPost;
import com.lc.model.conn.UploadCommentAsyPost;
import com.lc.model.conn.ZanAsyPost;
import com.lc.model.inter.OnClickUser;
import com.lc.model.view.LikesView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ModelGeneralizeRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating, reading colors, Glide loads, toasts and getting the input-method
     * service.
     */
    private Context context;
    /**
     * Stored by reference, not copied. The like and comment callbacks mutate the beans inside it,
     * and it stays null until setList is called.
     */
    private List<ModelGeneralizeAsyPost.ModelGeneralizeInfo.DataBean.NoticeListBean> list;
    /**
     * May stay null; each user-click handler checks it before calling.
     */
    private OnClickUser clickUser;

    public ModelGeneralizeRvAdapter(Context context) {
        this.context = context;
    }

    public void setClickUser(OnClickUser clickUser) {
        this.clickUser = clickUser;
    }

    public void setList(List<ModelGeneralizeAsyPost.ModelGeneralizeInfo.DataBean.NoticeListBean> list) {
        this.list = list;
        // Rebinds every visible row, so each row picks up the new beans.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so RecyclerView attaches the row
        // itself. The cast requires the layout's root to be a ViewGroup.
        return new GeneralizeModelHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_generalize_model, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only GeneralizeModelHolder for every
        // view type.
        GeneralizeModelHolder modelHolder = (GeneralizeModelHolder)holder;
        ModelGeneralizeAsyPost.ModelGeneralizeInfo.DataBean.NoticeListBean noticeListBean = list.get(position);
        modelHolder.mTv01.setText(noticeListBean.getUsername());
        modelHolder.mTv01.setTextColor(context.getResources().getColor(R.color.color_506787));
        // This is the bean's own list object. The like callbacks below capture it, so adding to it
        // or removing from it changes the bean too.
        List<LikesBean> likes = noticeListBean.getLike();
        modelHolder.mTv02.setText(noticeListBean.getContent());
        // The badge is shown only for the first three rows. For example, position 2 shows it and
        // position 3 hides it. Both branches set the text color, so a recycled holder is always
        // reset.
        if (position < 3) {
            modelHolder.mIv02.setVisibility(View.VISIBLE);
            modelHolder.mTv02.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            modelHolder.mIv02.setVisibility(View.GONE);
            modelHolder.mTv02.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The liker list and the liked/unliked icon follow the bean only when someone has liked
        // the notice. Here getIs_like must be non-null, or equals throws.
        if(likes != null && likes.size() > 0){
            //设置点赞人列表
            modelHolder.likesView.setVisibility(View.VISIBLE);
            modelHolder.likesView.setList(likes);
            modelHolder.likesView.notifyDataSetChanged();
            // Only the exact string "0" counts as not liked; any other value shows the liked icon.
            if(noticeListBean.getIs_like().equals("0")){
                //未点赞
                modelHolder.zanIv.setImageResource(R.mipmap.cancel_zan);
            }else{
                modelHolder.zanIv.setImageResource(R.mipmap.zan);
                //已点赞
            }
        }else{
            modelHolder.likesView.setVisibility(View.GONE);
            // 无人点赞时显示未点赞图标，避免复用的条目残留旧图标
            modelHolder.zanIv.setImageResource(R.mipmap.cancel_zan);
        }
        modelHolder.mTv03.setText(noticeListBean.getTime());
        // The avatar path is appended to a fixed server base address and loaded as a Bitmap, so
        // setResource below receives raw pixels it can round.
        Glide.with(context).load("http://server.example/app/Api/" + noticeListBean.getAvatar()).asBitmap().into(new BitmapImageViewTarget(modelHolder.mIv01) {
            @Override
            protected void setResource(Bitmap resource) {
                // The superclass first shows the square bitmap. The next lines then replace it
                // with a circular drawable built from the same bitmap.
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                modelHolder.mIv01.setImageDrawable(circularBitmapDrawable);
            }
        });
        // The listener is replaced on every bind, so it always closes over this position's bean
        // and its likes list, not those of an earlier row.
        modelHolder.zanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time. After a successful request flips is_like, the
                // next tap takes the other branch.
                if(noticeListBean.getIs_like().equals("0")){
                    //还未点赞，加入点赞
                    new ZanAsyPost(new AsyCallBack<ZanAsyPost.ZanInfo>(){
                        @Override
                        public void onSuccess(String toast, int type, ZanAsyPost.ZanInfo info) throws Exception {
                            super.onSuccess(toast, type, info);
                            LikesBean likesBean = new LikesBean();
                            likesBean.setUid(BaseApplication.basePreferences.getUid());
                            likesBean.setUsername(BaseApplication.basePreferences.getUserName());
                            // With an existing list, the user is appended to the same list the
                            // bean holds. Otherwise a one-item list is set on the bean. Both paths
                            // then rebind all rows so the liker list becomes visible.
                            if(likes != null){
                                //若此时点赞信息不为空
                                likes.add(likesBean);
                                modelHolder.likesView.setList(likes);
                                modelHolder.likesView.notifyDataSetChanged();
                                notifyDataSetChanged();
                            }else{
                                //此时点赞信息为空,直接将本点赞人加入点赞信息,并刷新列表
                                List<LikesBean> data = new ArrayList<>();
                                data.add(likesBean);
                                noticeListBean.setLike(data);
                                notifyDataSetChanged();
                            }
                            //接口请求成功后将是否点赞设置为点赞，并且修改图标为点赞
                            noticeListBean.setIs_like("1");
                            modelHolder.zanIv.setImageResource(R.mipmap.zan);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                        }
                    }).setUserId(BaseApplication.basePreferences.getUid())
                            .setNid(noticeListBean.getId()).execute(false);
                }else {
                    // Unliking sends the same ZanAsyPost with the same user and notice parameters;
                    // only the success callback differs.
                    new ZanAsyPost(new AsyCallBack<ZanAsyPost.ZanInfo>(){
                        @Override
                        public void onSuccess(String toast, int type, ZanAsyPost.ZanInfo info) throws Exception {
                            super.onSuccess(toast, type, info);
                            //接口调用成功后判定用户ID，并通过清除点赞列表中和本ID相等的用户数据
                            Iterator<LikesBean> iterator = likes.iterator();
                            while(iterator.hasNext()) {
                                LikesBean likesBean = iterator.next();
                                if(likesBean.getUid().equals(BaseApplication.basePreferences.getUid())) {
                                    iterator.remove();
                                }
                            }
                            modelHolder.likesView.setList(likes);
                            modelHolder.likesView.notifyDataSetChanged();
                            notifyDataSetChanged();
                            //接口请求成功后将是否点赞设置为未点赞，并且修改图标为未点赞
                            noticeListBean.setIs_like("0");
                            modelHolder.zanIv.setImageResource(R.mipmap.cancel_zan);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                        }
                        //取消点赞
                    }).setUserId(BaseApplication.basePreferences.getUid())
                            .setNid(noticeListBean.getId()).execute(false);
                }
            }
        });
        // The avatar, the badge and the name all report the notice author's nuid, not the liker's
        // or commenter's id.
        modelHolder.mIv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUser != null)
                    clickUser.onClickUser(noticeListBean.getNuid());
            }
        });
        modelHolder.mIv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUser != null)
                    clickUser.onClickUser(noticeListBean.getNuid());
            }
        });
        modelHolder.mTv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickUser != null)
                    clickUser.onClickUser(noticeListBean.getNuid());
            }
        });
        // Vertical scrolling is turned off in both nested lists, so they lay out all their items
        // inside the row and scrolling is left to the outer list.
        modelHolder.mRv01.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        modelHolder.mRv02.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // New child adapters are created on each bind. setAdapter below replaces whatever adapters
        // a recycled holder had before.
        final GeneralizeRvAdapter adapter = new GeneralizeRvAdapter(context);
        final CommentRvAdapter commentRvAdapter = new CommentRvAdapter(context);
        adapter.setPicList(noticeListBean.getPic());
        // The bean's own review list is kept so that new comments are appended to it and still
        // show after later rebinds.
        final List<ReViewBean> reViewBeans = noticeListBean.getReview();
        commentRvAdapter.setReviews(reViewBeans);
        modelHolder.mRv01.setAdapter(adapter);
        modelHolder.mRv02.setAdapter(commentRvAdapter);
        adapter.setOnPicClick(new GeneralizeRvAdapter.OnPicClick() {
            @Override
            public void onClickPic(int picPosition) {
                // The cast requires getPic to return an ArrayList. The tapped grid index becomes
                // the starting photo.
                LookPhotoActivity.toPhoto(context, (ArrayList<String>) noticeListBean.getPic(), picPosition);
            }
        });
        modelHolder.mIv03.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                final EditText editText;

                // 利用layoutInflater获得View
                final LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with no parent because a PopupWindow has none; its size comes from the
                // PopupWindow constructor below.
                final View popupView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) inflater.inflate(R.layout.layout_edit_comment, null));

                // Full screen width, and height wrapped to the comment bar's content.
                final PopupWindow commentPop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置PopupWindow可获得焦点
                commentPop.setFocusable(true);
                // 设置PopupWindow可触摸补丁区域
                commentPop.setOutsideTouchable(true);
                commentPop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                // The window resizes for the keyboard, so the bottom popup stays above it.
                commentPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Anchored to the bottom of the window that contains the tapped icon.
                commentPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                editText = popupView.findViewById(R.id.edt_01);
                editText.setFocusable(true);
                // Only sets the keyboard's action key style; sending is handled by the key
                // listener and the tv_01 button.
                editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Returning true consumes Enter, so no newline is typed.
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            // Empty text shows a toast and leaves the popup open. A single space
                            // is not empty, so it would be sent.
                            if (editText.getText().toString().isEmpty()) {
                                Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            // The text is captured before the request because dismiss runs right
                            // after execute, and onDismiss clears the EditText long before the
                            // reply arrives.
                            final String content = editText.getText().toString();
                            new UploadCommentAsyPost(new AsyCallBack<UploadCommentAsyPost.UpLoadCommentInfo>() {
                                @Override
                                public void onSuccess(String toast, int type, Object o, UploadCommentAsyPost.UpLoadCommentInfo info) throws Exception {
                                    super.onSuccess(toast, type, o, info);
                                    ReViewBean reViewBean = new ReViewBean();
                                    reViewBean.setUsername(BaseApplication.basePreferences.getUserName());
                                    reViewBean.setContent(content);
                                    reViewBean.setId(info.getId());
                                    reViewBean.setNid(noticeListBean.getId());
                                    reViewBean.setNuid(noticeListBean.getNuid());
                                    reViewBean.setUid(BaseApplication.basePreferences.getUid());
                                    reViewBeans.add(reViewBean);
                                    commentRvAdapter.setReviews(reViewBeans);

                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    // On failure the server's message is shown; the typed text is
                                    // already cleared, because the popup closed when the request
                                    // was sent.
                                    Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
                                }
                            }).setContent(editText.getText().toString()).setUserId(BaseApplication.basePreferences.getUid()).setNoticeId(noticeListBean.getId()).execute(false);
                            // The popup closes without waiting for the reply, which triggers
                            // onDismiss.
                            commentPop.dismiss();
                            return true;
                        }
                        // Keys other than Enter return false, so they still reach the EditText as
                        // typing.
                        return false;
                    }
                });
                // The tv_01 button sends a comment through the same steps as the Enter key.
                TextView tv01 = popupView.findViewById(R.id.tv_01);
                tv01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editText.getText().toString().isEmpty()) {
                            Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        final String content = editText.getText().toString();
                        new UploadCommentAsyPost(new AsyCallBack<UploadCommentAsyPost.UpLoadCommentInfo>() {
                            @Override
                            public void onSuccess(String toast, int type, Object o, UploadCommentAsyPost.UpLoadCommentInfo info) throws Exception {
                                super.onSuccess(toast, type, o, info);
                                ReViewBean reViewBean = new ReViewBean();
                                reViewBean.setUsername(BaseApplication.basePreferences.getUserName());
                                reViewBean.setContent(content);
                                reViewBean.setId(info.getId());
                                reViewBean.setNid(noticeListBean.getId());
                                reViewBean.setNuid(noticeListBean.getNuid());
                                reViewBean.setUid(BaseApplication.basePreferences.getUid());
                                reViewBeans.add(reViewBean);
                                commentRvAdapter.setReviews(reViewBeans);
                            }

                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
                            }
                        }).setContent(editText.getText().toString()).setUserId(BaseApplication.basePreferences.getUid()).setNoticeId(noticeListBean.getId()).execute(false);
                        commentPop.dismiss();
                    }
                });
                commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The keyboard is hidden using the EditText's window token, and the text
                        // is cleared so the next popup opens empty.
                        hideShowKeyBoard(editText, false);
                        editText.setText("");
                    }
                });
                // Opens the keyboard 200 ms after the popup is shown. The task runs on the Timer's
                // own thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        hideShowKeyBoard(v, true);
                        // Ends the timer's thread once the one task has run.
                        timer.cancel();
                    }
                }, 200);
            }
        });
    }

    /**
     * With true, toggleSoftInput flips the keyboard's visibility and ignores view. With false, the
     * keyboard is hidden from view's window.
     */
    private void hideShowKeyBoard(View view, boolean showKeyBoard) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (showKeyBoard) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return list != null ? list.size() : 0;
    }

    /**
     * The fields are package-private and non-final so the generated binding class can assign them
     * and later null them.
     */
    public class GeneralizeModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv01)
        ImageView mIv01;
        @BindView(R.id.iv02)
        ImageView mIv02;
        @BindView(R.id.tv01)
        TextView mTv01;
        @BindView(R.id.tv02)
        TextView mTv02;
        @BindView(R.id.rv01)
        RecyclerView mRv01;
        @BindView(R.id.tv03)
        TextView mTv03;
        @BindView(R.id.iv03)
        ImageView mIv03;
        @BindView(R.id.rv02)
        RecyclerView mRv02;
        @BindView(R.id.zan_iv)
        ImageView zanIv;
        @BindView(R.id.likes_views)
        LikesView likesView;
        @BindView(R.id.confirm_tv)
        ImageView confirmTv;

        public GeneralizeModelHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
