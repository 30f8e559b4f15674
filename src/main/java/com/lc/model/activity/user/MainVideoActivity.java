/*
 * Screen whose lifecycle hooks are all empty: it sets no layout here, binds no views and handles
 * no clicks, so it shows only what BaseActivity itself provides.
 */
package com.lc.model.activity.user;

import android.view.View;

import com.lc.model.activity.BaseActivity;

/**
 * 录制视频. Only VideoSelectActivity's hidden right button names it.
 */
public class MainVideoActivity extends BaseActivity {

    @Override
    public void findView() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onWidgetClick(View view) {
    }
}
