/*
 * Settings screen with four actions bound by ButterKnife: back, open the user agreement page,
 * clear the app cache and log out. Clearing empties the cache directory through the recursive
 * delete. Logout asks for confirmation first, then wipes the stored uid, turns off the saved login
 * flag, closes every open activity and starts LoginActivity.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.activity.register.LoginActivity;
import com.lc.model.view.ConfirmDiaLog;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;

    public static void toSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("设置");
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

    @OnClick({R.id.back_ll, R.id.tv_01, R.id.tv_02, R.id.tv_03})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_01://用户协议
                // Passes a relative address; WebActivity decides how it is resolved.
                WebActivity.ToWeb(context, "用户协议", "../m/app_article_show.php?id=77");
                break;
            case R.id.tv_02://清除缓存
                // The success toast shows even when some files could not be deleted, since delete
                // ignores failures.
                delete(getCacheDir());
                Toast.makeText(context, "清除成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_03://退出登录
                ConfirmDiaLog confirmDiaLog = new ConfirmDiaLog(context, R.style.Dialog);
                confirmDiaLog.setCallBack(new ConfirmDiaLog.ClickCallBack() {
                    @Override
                    public void onClickConfirm() {
                        // Nothing happens until the dialog's confirm is pressed. The stored login
                        // is cleared before the activities are closed, so LoginActivity starts
                        // without a saved user.
                        BaseApplication.basePreferences.setUid("");
                        BaseApplication.basePreferences.setSaveInfo(false);
                        BaseApplication.INSTANCE.finishAllActivity();
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                });
                confirmDiaLog.show();
                break;
        }
    }

    /**
     * Empties a directory depth-first while keeping the directory itself. listFiles gives null for
     * a plain file or an unreadable directory, which ends the recursion there.
     */
    private void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
                // A child is deleted only after its own contents, because File.delete fails on a
                // non-empty directory; its return value is ignored.
                child.delete();
            }
        }
    }
}
