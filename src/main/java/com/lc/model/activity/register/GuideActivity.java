/*
 * Shows the guide layout and binds its GuideView into mGuide. The other BaseActivity hooks are
 * left empty, so this activity adds no behaviour of its own beyond the layout and that binding.
 */
package com.lc.model.activity.register;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.view.GuideView;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.guide)
    GuideView mGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
