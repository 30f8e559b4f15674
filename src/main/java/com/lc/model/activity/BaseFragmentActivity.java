package com.lc.model.activity;

/**
 * 带 Fragment 的页面（首页）的基类
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
