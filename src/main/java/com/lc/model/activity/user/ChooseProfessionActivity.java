/*
 * First step of identity certification: the user picks a role, and the screen opens
 * ModelCompleteActivity with "model" or "photographer" and closes itself. The back row just closes
 * the screen. All three clicks go through BaseActivity's onClick to onWidgetClick.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;

/**
 * Certification start: the user chooses to certify as a model or as a photographer.
 */
public class ChooseProfessionActivity extends BaseActivity {

    private TextView mTitleTv;

    public static void toChooseProfession(Context context) {
        context.startActivity(new Intent(context, ChooseProfessionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_profession);
    }

    @Override
    public void findView() {
        mTitleTv = findViewById(R.id.title_tv);
    }

    @Override
    public void initView() {
        mTitleTv.setText("身份认证");
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.tv_01).setOnClickListener(this);
        findViewById(R.id.tv_02).setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_01:
                // Finishing after the launch means the back action from the next screen skips this
                // chooser.
                ModelCompleteActivity.toCompleteInfo(context, "model");
                finish();
                break;
            case R.id.tv_02:
                ModelCompleteActivity.toCompleteInfo(context, "photographer");
                finish();
                break;
            // Back closes the screen with no role chosen.
            case R.id.back_ll:
                finish();
                break;
        }
    }
}
