/*
 * Splash screen that requests a fresh area list in the background and, half a second later, routes
 * the user from stored preferences. An empty uid leads to LoginActivity; otherwise a set save-info
 * flag, or a stored user area, leads to AdvertActivity, and no stored area leads to
 * SelectCityActivity. The screen then finishes itself. The redirect does not wait for the area
 * request, so the list it saves may arrive after navigation.
 */
package com.lc.model.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.conn.UserAreaListAsyPost;
import com.zcx.helper.http.AsyCallBack;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void initView() {
        // Fired before the delay and never awaited; routing below reads only uid, save-info and
        // user-area values, not the area list.
        getSpData();
        //延迟在跳转
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BaseApplication.basePreferences.getUid().isEmpty()) {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                } else {
                    // Example: a non-empty uid with save-info true goes straight to AdvertActivity
                    // without checking the user area.
                    if (BaseApplication.basePreferences.getSaveInfo()){
                        startVerifyActivity(AdvertActivity.class);

                    }else {
                        if (BaseApplication.basePreferences.getUserArea().isEmpty()) {
                            //未选择城市
                            startVerifyActivity(SelectCityActivity.class);
                        } else {
                            //已选择城市
                            startVerifyActivity(AdvertActivity.class);
                        }
                    }
                }
                // Reached on every branch, so this screen is removed from the back stack whichever
                // target was started.
                finish();
            }
        }, 500);
    }

    @Override
    public void findView() {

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

    /**
     * 更新地区列表数据
     */
    private void getSpData() {
        new UserAreaListAsyPost(new AsyCallBack<UserAreaListAsyPost.UserAreaListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object object, UserAreaListAsyPost.UserAreaListInfo userAreaListInfo) throws Exception {
                super.onSuccess(toast, type, object, userAreaListInfo);
                // The whole response object is stored as one JSON string under the area list
                // preference, replacing any earlier value.
                BaseApplication.basePreferences.setAreaList(JSON.toJSONString(userAreaListInfo));
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // On failure nothing is written, so any previously stored area list stays in
                // place.
                super.onFail(toast, type);
            }
        }).execute(false);
    }
}
