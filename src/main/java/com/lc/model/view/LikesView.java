/*
 * TextView that shows a list of LikesBean as a like icon followed by comma-separated, tappable
 * user names. setList only stores the list, and notifyDataSetChanged builds the spanned text and
 * turns on link movement so the spans get taps. Tapping a name posts CheckUserMemberAsyPost for
 * that user's uid. On success it opens either the personal home page or the index screen,
 * depending on the returned people_type.
 */
package com.lc.model.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.bean.LikesBean;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

@SuppressLint("AppCompatCustomView")
public class LikesView extends TextView {
    private Context context;

    public LikesView(Context context) {
        this(context, null);
    }

    public LikesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    private List<LikesBean> list;

    /**
     * Stores the list without redrawing; notifyDataSetChanged must follow for the text to change.
     */
    public void setList(List<LikesBean> list) {
        this.list = list;
    }

    public void notifyDataSetChanged() {
        // A null or empty list returns early and leaves whatever text was shown before.
        if (list == null || list.size() <= 0) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // For names A and B, the text is the icon, three spaces, A, " ,  ", B and one trailing
        // space.
        builder.append(setImageSpan());
        for (int x = 0; x < list.size(); x++) {
            final LikesBean bean = list.get(x);
            if (x==0){
                builder.append("   ");
            }
            builder.append(setClickableSpan(bean.getUsername(), bean));
            if (x != list.size() - 1) {
                builder.append(" ,  ");
            }else {
                builder.append(" ");
            }
        }
        setText(builder);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive
        // clicks.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString setClickableSpan(final String str, final LikesBean bean) {
        SpannableString spanableInfo;
        // A null name is replaced with an empty string so a SpannableString can still be built for
        // that entry.
        if (str != null && !str.isEmpty()) {
            spanableInfo = new SpannableString(str);
        } else {
            spanableInfo = new SpannableString("");
        }

        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Names are drawn in a fixed opaque colour with the default link underline turned
                // off.
                ds.setColor(0xff4a6288);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type,Object other, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                        super.onSuccess(toast, type,other, info);
                        // A type of "0" or "3" opens the personal home page, and "1" or "2" opens
                        // the index screen with that type passed on. Any other value leads
                        // nowhere.
                        if (info.getPeople_type().equals("0")||info.getPeople_type().equals("3")){
                            PersonalHomePageActivity.toPersonalHomePage(getContext(),bean.getUid());
                        }else if (info.getPeople_type().equals("1")||info.getPeople_type().equals("2")){
                            IndexActivity.toIndex(getContext(),bean.getUid(),info.getPeople_type());
                        }
                    }

                    @Override
                    public void onFail(String toast, int type,Object other) throws Exception {
                        super.onFail(toast, type,other);
                    }
                }).setUserId(bean.getUid()).execute(true);
            }
        }, 0, spanableInfo.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    private SpannableString setImageSpan() {
        // A single space holds the image span, so the icon takes exactly one character position,
        // aligned to the text bottom.
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(new ImageSpan(getContext(), R.mipmap.commen_zan, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
