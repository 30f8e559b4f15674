/*
 * Shows a single message: it sends the stored uid and the "id" extra to MessageDetailsAsyPost and,
 * on success, fills in the title, time and content views. On failure it shows the server's text in
 * a toast. Views and the back action are bound through ButterKnife annotations, not through
 * BaseActivity's onWidgetClick.
 */
package com.lc.model.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.conn.MessageDetailsAsyPost;
import com.zcx.helper.http.AsyCallBack;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * messageId travels in the "id" extra, which initData reads back.
     */
    public static void toMessageDetails(Context context, String messageId) {
        context.startActivity(new Intent(context, MessageDetailsActivity.class).putExtra("id", messageId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
    }

    @Override
    public void findView() {
        // Binding works here because BaseActivity calls findView only after the layout has been
        // set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("消息详情");
    }

    @Override
    public void initData() {
        new MessageDetailsAsyPost(new AsyCallBack<MessageDetailsAsyPost.MessageDetailsInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, MessageDetailsAsyPost.MessageDetailsInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                // The three views are filled straight from info.getData(), so that data is
                // expected on every success.
                tvTitle.setText(info.getData().getTitle());
                tv01.setText(info.getData().getTime());
                tv02.setText(info.getData().getContent());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(MessageDetailsActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .setMessageId(getIntent().getStringExtra("id"))
                .execute(false);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * Bound by ButterKnife during findView.
     */
    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }
}
