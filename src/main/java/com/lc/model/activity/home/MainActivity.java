/*
 * Main screen that hosts five tabbed fragments in the content frame, switched by five bottom
 * layouts, and runs server syncs whose replies are written into BaseApplication.basePreferences.
 * findView binds the views. initView creates the navigation manager and fetches the area list.
 * initData registers the receiver, adds and shows the fragments and checks system info, and
 * bindEvent routes tab clicks to onWidgetClick. initView must run before initData because initData
 * uses the manager, and onDestroy's unregister relies on initData's registration. onResume
 * refreshes the user name, avatar and member type each time the screen comes back, and back
 * presses use a two-second window to exit.
 */
package com.lc.model.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseFragmentActivity;
import com.lc.model.conn.CheckSystemInfoAsyPost;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.UserAreaListAsyPost;
import com.lc.model.conn.UserIndexAsyPost;
import com.lc.model.fragment.main.BusinessFragment;
import com.lc.model.fragment.main.CoverFragment;
import com.lc.model.fragment.main.ModelFragment;
import com.lc.model.fragment.main.UserFragment;
import com.lc.model.fragment.main.VModelFragment;
import com.lc.model.view.JZMediaIjkplayer;
import com.lc.model.view.JZPlayer;
import com.zcx.helper.fragment.navigation.NavigationManager;
import com.zcx.helper.fragment.navigation.NavigationManagerFactory;
import com.zcx.helper.http.AsyCallBack;

import iknow.android.utils.NetworkUtil;

/**
 * 程序主页包含的所有栏目
 */
public class MainActivity extends BaseFragmentActivity {
    /**
     * These fields are filled by MainActivity_ViewBinding and stay null until findView runs, so
     * bindEvent and onWidgetClick depend on it.
     */
    @BindView(R.id.content)
    FrameLayout mContent;
    @BindView(R.id.ll01)
    LinearLayout mLl01;
    @BindView(R.id.ll02)
    LinearLayout mLl02;
    @BindView(R.id.ll03)
    LinearLayout mLl03;
    @BindView(R.id.ll04)
    LinearLayout mLl04;
    @BindView(R.id.iv05)
    ImageView mIv05;
    @BindView(R.id.ll05)
    LinearLayout mLl05;
    /**
     * view01 to view04 are indicators for the first four tabs; onWidgetClick makes exactly one of
     * them visible, or none for the fifth tab.
     */
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.view_02)
    View view02;
    @BindView(R.id.view_03)
    View view03;
    @BindView(R.id.view_04)
    View view04;

    private NavigationManager mNavigationManager;
    /**
     * Time of the back press that armed the exit toast. Starting at 0 puts the first press outside
     * the 2000 ms window every time.
     */
    private long firstTime = 0;
    private IntentFilter intentFilter;
    private OnHeadIconChangeReceiver changeReceiver;

    private long taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        /******************************到此加载Fragment以及切换方式*************************************************************************************************/

        mNavigationManager = NavigationManagerFactory.createV4(MainActivity.this, R.id.content);

        // The request runs once per initView. On success the whole reply is serialized with
        // fastjson and stored as a JSON string, and on failure the stored list is left as it was.
        new UserAreaListAsyPost(new AsyCallBack<UserAreaListAsyPost.UserAreaListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object data, UserAreaListAsyPost.UserAreaListInfo info) throws Exception {
                super.onSuccess(toast, type, data, info);
                BaseApplication.basePreferences.setAreaList(JSON.toJSONString(info));
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(false);
    }

    @Override
    public void initData() {

        changeReceiver = new OnHeadIconChangeReceiver();
        intentFilter = new IntentFilter("changeIcon");
        registerReceiver(changeReceiver, intentFilter);

        // Adds all five fragments, then shows CoverFragment as the starting tab, which matches the
        // selection set on mLl01 below.
        mNavigationManager.addFragment(CoverFragment.class)
                .addFragment(VModelFragment.class)
                .addFragment(ModelFragment.class)
                .addFragment(BusinessFragment.class)
                .addFragment(UserFragment.class)
                .show(CoverFragment.class);

        mLl01.setSelected(true);

        // Each run of initData resets the selected area to the user's own area.
        BaseApplication.basePreferences.setSelectArea(BaseApplication.basePreferences.getUserArea());

        new CheckSystemInfoAsyPost(new AsyCallBack<CheckSystemInfoAsyPost.SystemInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object data, CheckSystemInfoAsyPost.SystemInfo info) throws Exception {
                super.onSuccess(toast, type, data, info);
                // Versions arrive as strings and are parsed with Integer.valueOf, so a non-numeric
                // value throws NumberFormatException out of onSuccess.
                if (Integer.valueOf(info.getData().getVideo_version()) > BaseApplication.basePreferences.getVideoCode()) {
                    if (NetworkUtil.isConnectedWifi()) {
                    }
                }
                //设置为启动页
                if (Integer.valueOf(info.getData().getImage_version()) > BaseApplication.basePreferences.getImgCode()) {
                    //此处写修改图片的操作
                    BaseApplication.basePreferences.setImgPath(info.getData().getImage_login());
                    // Saving the version makes the image update happen once. With image_version
                    // "3" and a stored code of 2, the path and code 3 are saved; the next reply
                    // with "3" fails 3 > 3 and is skipped.
                    BaseApplication.basePreferences.setImgCode(Integer.valueOf(info.getData().getImage_version()));
                }
                // Both prices are overwritten on every successful reply, unlike the versioned
                // image.
                BaseApplication.basePreferences.setCircularPrice(info.getData().getCfg_price());

                BaseApplication.basePreferences.setSellCircularPrice(info.getData().getCfg_price_sell());
            }

            @Override
            public void onFail(String toast, int type, Object data) throws Exception {
                super.onFail(toast, type, data);
            }
        }).execute(false);

        // Sets the ijkplayer-based media interface through a static call on JZPlayer.
        JZPlayer.setMediaInterface(new JZMediaIjkplayer());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen refetches the name and avatar;
        // the stored uid is passed as both uid and user id.
        new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object data, UserIndexAsyPost.UserIndexInfo info) throws Exception {
                super.onSuccess(toast, type, data, info);
                BaseApplication.basePreferences.setUserName(info.getData().getUsername());
                // A screen left before the reply arrived has no avatar to show.
                if (isDestroyed()) return;
                // The avatar path from the reply is appended to a fixed API base and loaded as a
                // bitmap into mIv05.
                Glide.with(MainActivity.this.context)
                        .load("http://api.example/app/Api/" + info.getData().getAvatar())
                        .asBitmap()
                        .into(new BitmapImageViewTarget(mIv05) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // The superclass shows the square bitmap first, and it is then
                                // replaced with a circular drawable built from the same bitmap.
                                super.setResource(resource);
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(MainActivity.this.context.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                mIv05.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        }).setUid(BaseApplication.basePreferences.getUid())
                .setUserId(BaseApplication.basePreferences.getUid())
                .execute(false);

        // Also runs on every resume and stores the member's people type as the user type.
        new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
            @Override
            public void onSuccess(String toast, int type, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                BaseApplication.basePreferences.setUserType(info.getPeople_type());
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .execute(false);
    }

    @Override
    public void bindEvent() {
        mLl01.setOnClickListener(this);
        mLl02.setOnClickListener(this);
        mLl03.setOnClickListener(this);
        mLl04.setOnClickListener(this);
        mLl05.setOnClickListener(this);
    }

    /*******************底部菜单切换*****************/
    @Override
    public void onWidgetClick(View view) {
        // Clears the selection on the first four tabs before the switch selects one, so at most
        // one stays highlighted; hideAll does not touch mLl05.
        hideAll();
        switch (view.getId()) {
            case R.id.ll01:
                mNavigationManager.show(CoverFragment.class);
                mLl01.setSelected(true);
                view01.setVisibility(View.VISIBLE);
                view02.setVisibility(View.INVISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll02:
                mNavigationManager.show(VModelFragment.class);
                mLl02.setSelected(true);
                view01.setVisibility(View.INVISIBLE);
                view02.setVisibility(View.VISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll03:
                mNavigationManager.show(ModelFragment.class);
                mLl03.setSelected(true);
                view01.setVisibility(View.INVISIBLE);
                view03.setVisibility(View.VISIBLE);
                view02.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll04:
                mNavigationManager.show(BusinessFragment.class);
                mLl04.setSelected(true);
                view01.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.VISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view02.setVisibility(View.INVISIBLE);
                break;
            // The fifth tab shows UserFragment with no layout selected and all four indicators
            // hidden.
            case R.id.ll05:
                mNavigationManager.show(UserFragment.class);

                view01.setVisibility(View.INVISIBLE);
                view04.setVisibility(View.INVISIBLE);
                view03.setVisibility(View.INVISIBLE);
                view02.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void hideAll() {
        mLl01.setSelected(false);
        mLl02.setSelected(false);
        mLl03.setSelected(false);
        mLl04.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initData; unregisterReceiver throws
        // IllegalArgumentException if that registration never happened.
        unregisterReceiver(changeReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press exit. If the press at 10000 arms the toast, a back press at 11500 (1500 ≤
        // 2000) finishes all activities, while one at 12500 (2500 > 2000) shows the toast again.
        long secondTime = System.currentTimeMillis();
        // Outside the window, a back-key down either closes an overlay or arms the exit. Inside
        // it, a fresh back press exits.
        if (secondTime - firstTime > 2000) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // If any of the three preference flags is set, a "close" broadcast is sent instead
                // and firstTime is left unchanged, so the next back press is again judged to be
                // outside the window.
                if (BaseApplication.basePreferences.getCoverShow()) {
                    sendBroadcast(new Intent("close"));
                    return false;
                } else if (BaseApplication.basePreferences.getChaoShow()) {
                    sendBroadcast(new Intent("close"));
                    return false;
                } else if (BaseApplication.basePreferences.getRecommendShow()) {
                    sendBroadcast(new Intent("close"));
                    return false;
                } else {

                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only a fresh back press within the window ends the app; other keys and held-back
            // repeats do not.
            BaseApplication.INSTANCE.finishAllActivity();
        }
        // Returned for non-back keys, for the exit path and after a back-key up outside the
        // window.
        return false;
    }

    /**
     * Receiver registered for the "changeIcon" action in initData.
     */
    public class OnHeadIconChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
