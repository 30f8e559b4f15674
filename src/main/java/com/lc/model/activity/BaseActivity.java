/*
 * Base class for the app's screens. After the subclass's layout is set, it runs four hooks in a
 * fixed order: findView, initView, initData, bindEvent. It also registers each screen in
 * BaseApplication's activity list for its lifetime, and sends every click to onWidgetClick so that
 * subclasses can pass `this` as their listener.
 */
package com.lc.model.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lc.model.BaseApplication;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The activity itself, stored in onCreate; subclasses use it for inflating views, toasts and
     * intents.
     */
    protected Context context;

    /**
     * Makes sure the four hooks run only on the first setContentView(int) call.
     */
    private boolean hooksRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        BaseApplication.INSTANCE.addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only the layout-id overload starts the hooks, so subclasses must call
        // setContentView(int) after super.onCreate, once context is already set.
        if (!hooksRun) {
            hooksRun = true;
            // The order matters: views are found before initView and initData use them, and
            // listeners are bound last.
            findView();
            initView();
            initData();
            bindEvent();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so a finishAllActivity call made later no longer reaches
        // this screen.
        BaseApplication.INSTANCE.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Any view given `this` as its click listener ends up in the subclass's onWidgetClick.
        onWidgetClick(v);
    }

    public void startVerifyActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public abstract void findView();

    public abstract void initView();

    public abstract void initData();

    public abstract void bindEvent();

    public abstract void onWidgetClick(View view);
}
