/*
 * Shows one user's profile page and lets its owner add photos and change the background picture.
 * toIndex starts it with a "type" and a "uid", and initView reads both back, builds three tab
 * fragments over a ViewPager inside a HeaderViewPager, loads the counters and labels with
 * UserIndexAsyPost, and registers IndexReceiver, which onDestroy unregisters. The page counts as
 * the owner's own when uid equals the stored uid: the owner sees the upload and background
 * controls, and visitors see the follow, like, block and share controls. The upload path runs from
 * a popup, through a PermissionGen grant, to the camera or the Matisse picker, then to
 * onActivityResult and uploadImg. The background path runs through cropPhotoBg and upDateBg
 * instead. The fields imageUri, outputUri, file and mFile carry each picture from the call that
 * starts an external activity to the result that reads it, and getNumCheckInfo refreshes the
 * upload quota that gates the upload button.
 */
package com.lc.model.activity.user;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.adapter.fragment.IndexFragmentAdapter;
import com.lc.model.adapter.recyclerview.IndexVideoRvAdapter;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.CheckIndexNumAsyPost;
import com.lc.model.conn.DefriendOneAsyPost;
import com.lc.model.conn.EditPicUrlAsyPost;
import com.lc.model.conn.FollowOneAsyPost;
import com.lc.model.conn.LikeOneAsyPost;
import com.lc.model.conn.UploadImgAsyPost;
import com.lc.model.conn.UserIndexAsyPost;
import com.lc.model.fragment.BaseIndexFragment;
import com.lc.model.fragment.IndexInfoFragment;
import com.lc.model.fragment.IndexPhotoFragment;
import com.lc.model.fragment.IndexVideoFragment;
import com.lc.model.inter.OnGetUserDataCallBack;
import com.lc.model.utils.FileStorage;
import com.lc.model.utils.MyUtils;
import com.lc.model.view.JZPlayer;
import com.lzy.widget.HeaderViewPager;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilBase64;
import com.zcx.helper.util.UtilBitmap;
import com.zcx.helper.util.UtilToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import iknow.android.utils.UnitConverter;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Profile screen. It takes video taps from IndexVideoFragment through onClickVideo and plays them
 * in the overlay jzPlayer. The AppBarLayout offset callback is implemented but does nothing.
 */
public class IndexActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, IndexVideoRvAdapter.OnClickVideoCallBack {


    /**
     * Follow toggle. Its current text decides which way the next tap goes, so the labels set in
     * the callbacks must match the text compared in onWidgetClick.
     */
    @BindView(R.id.tv_04)
    TextView mTv04;
    @BindView(R.id.people_type)
    ImageView peopleTypeIv;
    /**
     * Header container that scrolls together with whichever fragment is set as its current
     * scrollable container.
     */
    @BindView(R.id.sv_01)
    HeaderViewPager mHeaderViewPager;
    @BindView(R.id.video_iv)
    ImageView videoIv;
    /**
     * Overlay video player, hidden whenever the tab changes, the activity pauses, back is pressed
     * or another screen is opened.
     */
    @BindView(R.id.jz_player)
    JZPlayer jzPlayer;
    @BindView(R.id.ll_01)
    LinearLayout mLl01;
    /**
     * Row made visible only for visitors.
     */
    @BindView(R.id.ll_02)
    LinearLayout mLl02;
    @BindView(R.id.custom_vp)
    ViewPager customVp;
    /**
     * Like button.
     */
    @BindView(R.id.tv_05)
    TextView mTv05;
    /**
     * Block toggle. Its label is flipped from the server's reply in defriendOne.
     */
    @BindView(R.id.tv_06)
    TextView mTv06;
    /**
     * Upload button shown only to the owner. It is hidden on the info tab.
     */
    @BindView(R.id.fla_btn)
    ImageView mFlaBtn;
    /**
     * Activity request codes. onActivityResult checks each one with its own if, so every code must
     * stay distinct or one result would trigger two handlers.
     */
    private int REQUEST_PICK_UP = 11;
    private int REQUEST_CAPTURE = 12;
    private int MATISSE_REQUEST_CODE = 13;
    private int REQUEST_PICK_IMAGE = 14;
    private int REQUEST_BG = 15;
    private int REQUEST_CROP_BG = 17;
    private int MATISSE_REQUEST_CODE_BG = 16;
    /**
     * Set by handleImageOnKitKat and handleImageBeforeKitKat. cropPhoto works from imageUri, not
     * from this path.
     */
    private String imagePath;
    /**
     * Capture target for the photo camera. It is kept so the REQUEST_CAPTURE result can upload
     * file.getAbsolutePath().
     */
    private File file;
    /**
     * Written by openCamera, openCameraBg and the gallery handlers. It must still hold the same
     * Uri when the matching result arrives.
     */
    private Uri imageUri;
    /**
     * Crop output file. Both cropPhoto and cropPhotoBg overwrite it, and both the REQUEST_PICK_UP
     * and REQUEST_CROP_BG handlers read it.
     */
    private Uri outputUri;
    private IndexFragmentAdapter fragmentAdapter;
    /**
     * Order is photo, video, info. ViewPager positions 0, 1 and 2 index into this list, and the
     * page listener and the upload switch rely on that order.
     */
    private List<BaseIndexFragment> fragments = new ArrayList<>();

    private IndexPhotoFragment photoFragment;
    private IndexInfoFragment infoFragment;

    /**
     * Shared by showPop and showPopBg. Each call replaces the previous popup.
     */
    private PopupWindow popWindow;
    private String type;
    private IndexVideoFragment videoFragment;

    /**
     * Upper bound for the gallery picker. It starts at 9, is replaced by the server's image_num,
     * and toGallery still caps it at 9.
     */
    private int canUpLoadImageCount = 9;

    /**
     * Profile text and avatar path from UserIndexAsyPost, used as the share title, text and image.
     * They stay null until that request succeeds.
     */
    private String intro;
    private String userName;
    private String iconUrl;

    /**
     * Counters shown in tv02 and tv03. fansCount is moved up or down by one after each follow
     * reply.
     */
    private int fansCount;
    private int likeCount;

    /**
     * Id of the profile being shown, compared with the stored uid to decide owner or visitor.
     */
    private String uid;
    @BindView(R.id.edit_bg_iv)
    ImageView edit_bg_iv;
    /**
     * Capture target for the background camera. It is kept apart from file so the two camera flows
     * do not share a file.
     */
    private File mFile;

    /**
     * Both stay false until getNumCheckInfo succeeds, so a tap on the upload button before that
     * reply only shows the over-limit toast.
     */
    private boolean canUploadImage;
    private boolean canUploadVideo;


    /**
     * Starts this screen with extras "type" and "uid", the two keys initView reads. Type "1" shows
     * the model badge, and any other value shows the photo badge.
     */
    public static void toIndex(Context context, String fansId, String type) {
        context.startActivity(new Intent(context, IndexActivity.class).putExtra("type", type).putExtra("uid", fansId));
    }



    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.right_ll)
    LinearLayout rightLl;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    private Uri outPutBgUri;
    /**
     * Listens for the "getNum" action. It is registered in initView and unregistered in onDestroy,
     * and both calls must stay paired.
     */
    private IndexReceiver indexReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout that supplies every view bound by ButterKnife in findView.
        setContentView(R.layout.activity_index_new);
    }

    @Override
    public void findView() {
        // Fills the @BindView fields. They are null before this runs.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // uid must be non-null, because equals is called on it here and again in the page
        // listener.
        uid = getIntent().getStringExtra("uid");
        titleTv.setText("主页");
        photoFragment = new IndexPhotoFragment();
        videoFragment = new IndexVideoFragment();
        infoFragment = new IndexInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("uid", uid);
        // Owner check. It shows the background edit icon, and otherwise the visitor row and share
        // button.
        if (uid.equals(BaseApplication.basePreferences.getUid())) {
            iv01.setVisibility(View.VISIBLE);
            videoIv.setImageResource(R.mipmap.share);
            edit_bg_iv.setVisibility(View.VISIBLE);
        } else {
            mLl02.setVisibility(View.VISIBLE);
            edit_bg_iv.setVisibility(View.GONE);
            rightLl.setVisibility(View.VISIBLE);
            videoIv.setImageResource(R.mipmap.share);
        }
        // Only the exact string "1" picks the model badge.
        if (type.equals("1")) {
            peopleTypeIv.setImageResource(R.mipmap.model);
        } else {
            peopleTypeIv.setImageResource(R.mipmap.photo);
        }
        // One Bundle carries the same type and uid into all three fragments.
        infoFragment.setArguments(bundle);
        photoFragment.setArguments(bundle);
        videoFragment.setArguments(bundle);
        fragments.add(photoFragment);
        fragments.add(videoFragment);
        fragments.add(infoFragment);
        fragmentAdapter = new IndexFragmentAdapter(getSupportFragmentManager(), fragments);
        customVp.setAdapter(fragmentAdapter);
        // Tabs are created from the adapter's pages, so the tab order follows the fragments list.
        tabLayout.setupWithViewPager(customVp);
        if (uid.equals(BaseApplication.basePreferences.getUid())) {
            mFlaBtn.setVisibility(View.VISIBLE);
        } else {
            mFlaBtn.setVisibility(View.GONE);
        }
       indexReceiver = new IndexReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("getNum");
        // Any "getNum" broadcast re-runs getNumCheckInfo, so the quota stays current after uploads
        // made on other screens.
        registerReceiver(indexReceiver,intentFilter);

        // onPageSelected does not fire for the initial page, so the header is tied to the photo
        // fragment here.
        mHeaderViewPager.setCurrentScrollableContainer(fragments.get(0));

        customVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 2 is the info fragment, which has no upload action. Positions 0 and 1
                // show the button only to the owner.
                if (position == 2) {
                    mFlaBtn.setVisibility(View.GONE);
                } else if (uid.equals(BaseApplication.basePreferences.getUid())) {
                    mFlaBtn.setVisibility(View.VISIBLE);
                } else {
                    mFlaBtn.setVisibility(View.GONE);
                }
                mHeaderViewPager.setCurrentScrollableContainer(fragments.get(position));
            }
        });

        // The limit of 4 exceeds the three pages, so no fragment is destroyed while swiping.
        customVp.setOffscreenPageLimit(4);
        customVp.setCurrentItem(0);

        infoFragment.setOnGetUserDataCallBack(new OnGetUserDataCallBack() {
            @Override
            public void getUserInfo(String like, String follow, String fans, String isFollow, String picurl) {

            }
        });


        // Asks for the profile of uid as seen by the stored user. The reply fills the counters,
        // the follow and block labels, the background picture and the share fields.
        new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
            @Override
            public void onSuccess(String toast, int type, UserIndexAsyPost.UserIndexInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                UserIndexAsyPost.UserIndexInfo.DataBean data = info.getData();

                // Fans must parse as an integer. For example, "12" gives fansCount 12 and the
                // label "12 粉丝".
                fansCount = Integer.valueOf(data.getFans());
                tv01.setText(data.getFollow() + " 关注");
                tv02.setText(fansCount + " 粉丝");
                // A null like keeps likeCount at 0, so the label reads "0 赞".
                if (data.getLike() != null) {
                    likeCount = Integer.valueOf(data.getLike());
                }
                tv03.setText(likeCount + " 赞");
                // A null is_follow leaves the layout's text unchanged, and "1" shows the followed
                // state in black.
                if (data.getIs_follow() != null) {
                    if (data.getIs_follow().equals("1")) {
                        mTv04.setText("已关注");
                        mTv04.setClickable(true);
                        mTv04.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        mTv04.setText("关注");
                        mTv04.setClickable(true);
                    }
                }
                // Same pattern for blocking: "1" means already blocked, so the button offers to
                // unblock.
                if (data.getIs_defriend() != null) {
                    if (data.getIs_defriend().equals("1")) {
                        mTv06.setText("取消屏蔽");
                        mTv06.setClickable(true);
                        mTv06.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        mTv06.setText("屏蔽");
                        mTv06.setClickable(true);
                    }
                }

                if (data.getPicurl() != null) {
                    // picurl is a relative path appended to the API base address before Glide
                    // loads it into iv02.
                    GlideLoader.getInstance().get("http://app-server.example/app/Api/" + data.getPicurl(), iv02);
                }
                userName = data.getUsername();
                intro = data.getIntro();
                iconUrl = data.getAvatar();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setUid(BaseApplication.basePreferences.getUid())
                .setUserId(uid).execute(false);

        // Video taps in the video tab arrive at onClickVideo.
        videoFragment.setClickVideoCallBack(this);

        // Posted so the tab strip's child views exist before setTabLine changes their layout
        // parameters.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                Log.d("IndexActivity","UnitConverter.getDisplayMetrics():"+ UnitConverter.getDisplayMetrics());
                // Margins are chosen by screen density. At density 3.0, dpToPx(40) gives 120 px on
                // each side of each tab, and densities other than 3.0 and 4.0 use 46 dp.
                if (UnitConverter.getDisplayMetrics().density==4.0f){
                    setTabLine(tabLayout, UnitConverter.dpToPx(38), UnitConverter.dpToPx(38));
                }else if (UnitConverter.getDisplayMetrics().density==3.0f){
                    setTabLine(tabLayout, UnitConverter.dpToPx(40), UnitConverter.dpToPx(40));
                }else {
                    setTabLine(tabLayout, UnitConverter.dpToPx(46), UnitConverter.dpToPx(46));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads the upload quota so the upload button knows whether to open a picker.
        getNumCheckInfo();
    }

    @Override
    public void bindEvent() {
        mTv04.setOnClickListener(this);
        mTv05.setOnClickListener(this);
        mTv06.setOnClickListener(this);
        mFlaBtn.setOnClickListener(this);
        backLl.setOnClickListener(this);
        tv01.setOnClickListener(this);
        tv02.setOnClickListener(this);
        rightLl.setOnClickListener(this);

        // Closing the player releases every JZPlayer, not just this one, and hides the overlay.
        jzPlayer.getCloseIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jzPlayer.setVisibility(View.GONE);
                JZPlayer.releaseAllVideos();
            }
        });

        edit_bg_iv.setOnClickListener(this);
        // A finished video releases the player and hides it, so it does not stay on its last
        // frame.
        jzPlayer.setCompleteListener(new JZPlayer.OnPlayCompleteListener() {
            @Override
            public void onComplete() {
                jzPlayer.release();
                jzPlayer.setVisibility(View.GONE);
            }
        });

        // Second page listener. Any tab change stops playback, alongside the first listener's
        // button and header handling.
        customVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                JZPlayer.releaseAllVideos();
                jzPlayer.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped on pause so audio does not continue behind another screen.
        JZPlayer.releaseAllVideos();
        jzPlayer.setVisibility(View.GONE);
    }

    @Override
    public void onWidgetClick(View v) {
        // Most cases close a visible video before leaving or opening a popup, so playback does not
        // continue underneath.
        switch (v.getId()) {
            case R.id.back_ll:
                if (jzPlayer.getVisibility() == View.VISIBLE) {
                    JZPlayer.releaseAllVideos();
                    jzPlayer.setVisibility(View.GONE);
                }
                finish();
                break;
            case R.id.tv_01: //关注
                if (jzPlayer.getVisibility() == View.VISIBLE) {
                    JZPlayer.releaseAllVideos();
                    jzPlayer.setVisibility(View.GONE);
                }
                // Opens the list of accounts this profile follows, and tv_02 opens its fans with
                // "fans".
                SearchResultActivity.ToFollowFans(context, uid, "follow");
                break;

            case R.id.tv_02:
                if (jzPlayer.getVisibility() == View.VISIBLE) {
                    JZPlayer.releaseAllVideos();
                    jzPlayer.setVisibility(View.GONE);
                }
                SearchResultActivity.ToFollowFans(context, uid, "fans");
                break;

            case R.id.tv_04:
                // Both branches send the same FollowOneAsyPost with the same ids. They differ only
                // in how the label and the fan count change after success.
                if (mTv04.getText().toString().equals("已关注")) {
                    new FollowOneAsyPost(new AsyCallBack<FollowOneAsyPost.FollowOneBean>() {
                        @Override
                        public void onStart(int what) throws Exception {
                            super.onStart(what);
                            // The button is disabled from onStart to onEnd, so a second tap cannot
                            // send another request while one is in flight.
                            mTv04.setClickable(false);
                        }

                        @Override
                        public void onSuccess(String toast, int type, Object o, FollowOneAsyPost.FollowOneBean result) throws Exception {
                            super.onSuccess(toast, type, o, result);
                            mTv04.setText("关注");
                            mTv04.setTextColor(getResources().getColor(R.color.color_9A7026));
                            // Pre-decrement updates the field before display. For example, 12 fans
                            // becomes "11 粉丝".
                            tv02.setText(--fansCount + " 粉丝");
                            Toast.makeText(IndexActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(IndexActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onEnd(String toast, int type) throws Exception {
                            super.onEnd(toast, type);
                            mTv04.setClickable(true);
                        }

                    }).setUserId(uid).setFansId(BaseApplication.basePreferences.getUid()).execute(true);
                } else {
                    new FollowOneAsyPost(new AsyCallBack<FollowOneAsyPost.FollowOneBean>() {
                        @Override
                        public void onStart(int what) throws Exception {
                            super.onStart(what);
                            mTv04.setClickable(false);
                        }

                        @Override
                        public void onSuccess(String toast, int type, Object o, FollowOneAsyPost.FollowOneBean result) throws Exception {
                            super.onSuccess(toast, type, o, result);
                            mTv04.setText("已关注");
                            // Pre-increment. For example, 12 fans becomes "13 粉丝".
                            tv02.setText(++fansCount + " 粉丝");
                            mTv04.setTextColor(getResources().getColor(R.color.black));
                            Toast.makeText(IndexActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }


                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(IndexActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onEnd(String toast, int type) throws Exception {
                            super.onEnd(toast, type);
                            mTv04.setClickable(true);
                        }

                    }).setUserId(uid).setFansId(BaseApplication.basePreferences.getUid()).execute(true);

                }
                break;
            case R.id.tv_05:         //点赞
                new LikeOneAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, BaseBean baseBeans) throws Exception {
                        super.onSuccess(toast, type, o, baseBeans);
                        // Shows one more than the loaded count, so a loaded 5 displays "6 赞".
                        tv03.setText(likeCount + 1 + " 赞");
                        Toast.makeText(IndexActivity.this, baseBeans.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        super.onFail(toast, type, o);
                        Toast.makeText(IndexActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setUserId(uid).setFansId(BaseApplication.basePreferences.getUid()).execute(true);
                break;
            case R.id.tv_06:
                defriendOne(BaseApplication.basePreferences.getUid(), uid);
                break;
            case R.id.fla_btn:
                if (jzPlayer.getVisibility() == View.VISIBLE) {
                    JZPlayer.releaseAllVideos();
                    jzPlayer.setVisibility(View.GONE);
                }
                // Page 0 uploads photos through the popup, and page 1 opens VideoSelectActivity.
                // Page 2 never reaches here because the button is hidden there.
                switch (customVp.getCurrentItem()) {
                    case 0:
                        if (canUploadImage) {
                            showPop(v);
                        } else {
                            Toast.makeText(context, "您上传的图片数量超过限制", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        if (canUploadVideo) {
                            startActivity(new Intent(context, VideoSelectActivity.class));
                        } else {
                            Toast.makeText(context, "您上传的视频数量超过限制", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                break;
            case R.id.right_ll:
                if (jzPlayer.getVisibility() == View.VISIBLE) {
                    JZPlayer.releaseAllVideos();
                    jzPlayer.setVisibility(View.GONE);
                }
                showSharePop();
                break;
            case R.id.edit_bg_iv:
                // Opens the background picker before closing any playing video.
                showPopBg(v);
                if (jzPlayer.getVisibility() == View.VISIBLE) {
                    JZPlayer.releaseAllVideos();
                    jzPlayer.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Toggles blocking of destId by userId. The reply's type is "1" when the user is now blocked
     * and anything else when unblocked, and the label and colour follow that value.
     */
    public void defriendOne(String userId, String destId) {
        new DefriendOneAsyPost(userId, destId, new AsyCallBack<DefriendOneAsyPost.Info>() {
            @Override
            public void onStart(int what) throws Exception {
                super.onStart(what);
                mTv06.setClickable(false);
            }

            @Override
            public void onSuccess(String toast, int type, DefriendOneAsyPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info.type.equals("1")) {
                    UtilToast.show("屏蔽成功");
                    mTv06.setText("取消屏蔽");
                    mTv06.setTextColor(getResources().getColor(R.color.black));
                } else {
                    UtilToast.show("取消成功");
                    mTv06.setText("屏蔽");
                    mTv06.setTextColor(getResources().getColor(R.color.color_9A7026));
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                mTv06.setClickable(true);
            }
        }).execute();
    }


    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initView.
        unregisterReceiver(indexReceiver);
        super.onDestroy();
    }

    /**
     * Photo-upload popup. Camera asks for permissions under code 110, gallery under code 120, and
     * cancel only dismisses. The local tv01 to tv03 refer to the popup's views, not the activity's
     * fields.
     */
    private void showPop(View v) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_photo, null);


        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv01 = view.findViewById(R.id.tv_01);
        TextView tv02 = view.findViewById(R.id.tv_02);
        TextView tv03 = view.findViewById(R.id.tv_03);
        tv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grant is reported asynchronously through onRequestPermissionsResult, which
                // PermissionGen routes to camera() or failed().
                PermissionGen.needPermission(IndexActivity.this, 110, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                popWindow.dismiss();
            }
        });
        tv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionGen.needPermission(IndexActivity.this, 120, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                popWindow.dismiss();
            }
        });
        tv03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so outside touches and back can dismiss the popup on older
        // platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Runs after PermissionGen reports the code-110 grant.
     */
    @PermissionSuccess(requestCode = 110)
    public void camera() {
        openCamera();
    }

    @PermissionFail(requestCode = 110)
    public void failed() {
        Toast.makeText(context, "请授予权限后重试", Toast.LENGTH_SHORT).show();

    }


    /**
     * Runs after the code-120 grant. Selection is capped at the smaller of the server quota and 9:
     * a quota of 4 allows 4, and a quota of 15 allows 9.
     */
    @PermissionSuccess(requestCode = 120)
    public void toGallery() {
        Matisse.from(IndexActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(canUpLoadImageCount <= 9 ? canUpLoadImageCount : 9)
                .theme(R.style.Matisse_Dracula)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(1)
                .imageEngine(new GlideEngine())
                .forResult(MATISSE_REQUEST_CODE);
    }

    @PermissionFail(requestCode = 120)
    public void gallertFailed() {
        Toast.makeText(context, "请授予权限后重试", Toast.LENGTH_SHORT).show();
    }


    /**
     * Resolves a picked image's file path, then hands imageUri to cropPhoto. For a media document
     * the id after the colon selects the row: a docId of "image:42" gives the selection "_id=42".
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        imagePath = null;
        imageUri = data.getData();
        //如果是document类型的Uri  则通过document id处理
        if (DocumentsContract.isDocumentUri(this, imageUri)) {
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                String id = docId.split(":")[1]; //document.id
                String selcetions = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selcetions);
            } else if ("com.android.download.documents".equals(imageUri.getAuthority())) {
                // Download documents use the whole docId as a numeric row id appended to the
                // public downloads Uri, so a non-numeric id throws here.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            //如果是content类型的uri 则使用普通方式处理
            imagePath = getImagePath(imageUri, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            //如果是file类型的Uri  直接获取图片对应的path
            imagePath = imageUri.getPath();
        }
        cropPhoto();
    }

    /**
     * Returns the DATA column of the first matching row. It returns null when the query yields no
     * cursor or no rows, and the cursor is closed in both cases.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    //4.4之前获取图片路径的方法
    private void handleImageBeforeKitKat(Intent data) {
        imageUri = data.getData();
        imagePath = getImagePath(imageUri, null);
        cropPhoto();
    }

    /**
     * Sends imageUri to a crop activity that writes a JPEG into a new file at outputUri. The
     * REQUEST_PICK_UP handler then uploads that file's path.
     */
    private void cropPhoto() {
        outputUri = Uri.fromFile(new FileStorage().createCropFile());
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(imageUri, "image/*");
        //crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "false");
        intent.putExtra("scale", false);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_PICK_UP);
    }

    private void openCamera() {
        // Kept in a field because the capture result carries no path, so onActivityResult uploads
        // this file.
        file = new FileStorage().createCropFile();
        // FileProvider is used from API 24 up. If the provider lookup throws, it falls back to
        // a plain file Uri. The read-grant flag below is added from API 24 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                imageUri = FileProvider.getUriForFile(context, MyUtils.AUTHOR_PROVIDERS, file);
            } catch (Exception e) {
                e.printStackTrace();
                imageUri = Uri.fromFile(file);
            }
        } else {
            imageUri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    /**
     * Crop request for the background, asking for a 2:1 aspect and 1080 by 500 output. The result
     * comes back under REQUEST_CROP_BG and is read from outputUri.
     */
    private void cropPhotoBg(Uri uri) {
        outputUri = Uri.fromFile(new FileStorage().createCropFile());
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        //crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "false");
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", false);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputX", 1080);
        intent.putExtra("outputY", 500);
        startActivityForResult(intent, REQUEST_CROP_BG);
    }

    /**
     * Each request code is tested independently in sequence. Some handlers check RESULT_OK, and
     * others act on any result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            //判断手机系统版本是不是4.4或者大于4.4
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4及以上的系统使用新方法处理图片
                handleImageOnKitKat(data);
            } else {
                //4.4以下的系统使用原来方法处理图片
                handleImageBeforeKitKat(data);
            }
        }

        if (requestCode == REQUEST_PICK_UP) {
            // Uploads whatever cropPhoto wrote at outputUri.
            uploadImg(outputUri.getPath());
        }

        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK) {
            uploadImg(file.getAbsolutePath());
            // The media scanner broadcast makes the new photo visible to gallery apps.
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intentBc.setData(uri);
            this.sendBroadcast(intentBc);
        }

        if (requestCode == MATISSE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Matisse returns every selected path, which goes to the list overload of uploadImg.
            uploadImg(Matisse.obtainPathResult(data));
        }

        if (requestCode == REQUEST_BG && resultCode == Activity.RESULT_OK) {
            // imageUri still holds the capture Uri set by openCameraBg.
            cropPhotoBg(imageUri);
        }

        if (requestCode == MATISSE_REQUEST_CODE_BG && resultCode == Activity.RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            List<Uri> uriList = Matisse.obtainResult(data);
            // The background picker allows one image, so the first Uri is the chosen one.
            cropPhotoBg(uriList.get(0));
        }

        if (requestCode == REQUEST_CROP_BG) {
            // The local crop result is shown in iv02 before checking resultCode. Only RESULT_OK
            // goes on to upload the file as Base64 through upDateBg.
            Glide.with(context).load(outputUri.getPath()).into(iv02);
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            upDateBg(UtilBase64.encodeBase64File(outputUri.getPath()));
        }
    }


    /**
     * Uploads one image as a Base64 string. If conversion throws, pathString stays null and the
     * request is still sent. On success it only refreshes the photo list, unlike the list
     * overload, which also refreshes the quota.
     */
    private void uploadImg(String path) {

        String pathString = null;
        try {
            pathString = UtilBitmap.toBase64ByPath(path, 2000, 2000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new UploadImgAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean result) throws Exception {
                super.onSuccess(toast, type, o, result);
                Toast.makeText(IndexActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                photoFragment.getRefreshData();
            }


            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(IndexActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setPhotostr(pathString).setUserId(BaseApplication.basePreferences.getUid()).execute(true);
    }

    /**
     * Joins each image's Base64 string with commas and no trailing comma: three paths give
     * "a,b,c". An empty list sends "". A conversion error stops the loop and sends the part built
     * so far.
     */
    private void uploadImg(List<String> paths) {
        String pathString = "";
        try {
            for (int i = 0; i < paths.size(); i++) {
                if (i == paths.size() - 1) {
                    pathString += UtilBitmap.toBase64ByPath(paths.get(i), 2500, 2500, 2000);
                } else {
                    pathString += UtilBitmap.toBase64ByPath(paths.get(i), 2500, 2500, 2000) + ",";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new UploadImgAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean result) throws Exception {
                super.onSuccess(toast, type, o, result);
                Toast.makeText(IndexActivity.this, "图片上传成功", Toast.LENGTH_SHORT).show();
                photoFragment.getRefreshData();
                // Re-reads the quota after a successful upload, so canUploadImage and the picker
                // limit reflect the new total.
                getNumCheckInfo();
            }


            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(IndexActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setPhotostr(pathString).setUserId(BaseApplication.basePreferences.getUid()).execute(true);
    }

    @Override
    public void onClickVideo(String url) {
        // Ignores null or empty paths. Otherwise it prefixes the relative path with the API base
        // address and shows the overlay player.
        if (url != null && !url.isEmpty()) {
            jzPlayer.setVisibility(View.VISIBLE);
            jzPlayer.setVideo("http://app-server.example/app/Api/" + url, 1, true, "");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a visible video and consumes the event. Only a second back reaches the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (jzPlayer.getVisibility() == View.VISIBLE) {
                jzPlayer.setVisibility(View.GONE);
                JZPlayer.releaseAllVideos();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the support TabLayout's private mTabStrip by reflection and gives each tab weight 1
     * with the given start and end margins. The indicator follows each tab view's bounds, so
     * larger margins make it narrower. If the field is not found, the tabs are left as they were.
     */
    public void setTabLine(TabLayout tabLayout, final int leftMargin, final int rightMargin) {
        try {
            Field field = tabLayout.getClass().getDeclaredField("mTabStrip");
            field.setAccessible(true);
            final LinearLayout linearLayout = (LinearLayout) field.get(this.tabLayout);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View child = linearLayout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(leftMargin);
                params.setMarginEnd(rightMargin);
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    /**
     * Background popup on the same layout. Camera asks for three permissions under code 100,
     * gallery opens Matisse directly with a single selection under MATISSE_REQUEST_CODE_BG, and
     * cancel dismisses.
     */
    private void showPopBg(View v) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_photo, null);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv01 = view.findViewById(R.id.tv_01);
        TextView tv02 = view.findViewById(R.id.tv_02);
        TextView tv03 = view.findViewById(R.id.tv_03);
        tv01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionGen.needPermission(IndexActivity.this, 100, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                popWindow.dismiss();
            }
        });
        tv02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matisse.from(IndexActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .theme(R.style.Matisse_Dracula)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(1)
                        .imageEngine(new GlideEngine())
                        .forResult(MATISSE_REQUEST_CODE_BG);
                popWindow.dismiss();
            }
        });
        tv03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }


    /**
     * Like openCamera, but writes to mFile and returns under REQUEST_BG, so the result is cropped
     * as a background instead of uploaded.
     */
    private void openCameraBg() {
        mFile = new FileStorage().createCropFile();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                imageUri = FileProvider.getUriForFile(context, MyUtils.AUTHOR_PROVIDERS, mFile);
            } catch (Exception e) {
                e.printStackTrace();
                imageUri = Uri.fromFile(mFile);
            }
        } else {
            imageUri = Uri.fromFile(mFile);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_BG);
    }


    /**
     * Runs after the code-100 grant to start the background camera.
     */
    @PermissionSuccess(requestCode = 100)
    public void toCamera() {
        openCameraBg();
    }

    @PermissionFail(requestCode = 100)
    public void permissionDenial() {
        Toast.makeText(context, "请授予权限后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the Base64 background to the server. Success does nothing beyond the base callback.
     * Failure reloads the owner's profile and puts the server's picurl back into iv02, replacing
     * the local preview shown in onActivityResult.
     */
    private void upDateBg(String imgBase64Str) {
        new EditPicUrlAsyPost(new AsyCallBack<EditPicUrlAsyPost.EditInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, EditPicUrlAsyPost.EditInfo infos) throws Exception {
                super.onSuccess(toast, type, o, infos);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, UserIndexAsyPost.UserIndexInfo userIndexInfo) throws Exception {
                        super.onSuccess(toast, type, o, userIndexInfo);
                        GlideLoader.getInstance().get("http://app-server.example/app/Api/"+ userIndexInfo.getData().getPicurl(),iv02);
                    }
                }).setUserId(BaseApplication.basePreferences.getUid()) .setUid(BaseApplication.basePreferences.getUid()).execute(false);

            }
        }).setImg(imgBase64Str).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionGen matches requestCode to the @PermissionSuccess or @PermissionFail method
        // with the same code (100, 110 or 120).
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Bottom share sheet. Its title, text and image come from fields filled by UserIndexAsyPost,
     * and the share link carries uid. ll01 shares to Wechat with a listener that only logs, ll02
     * to WechatMoments and ll03 to SinaWeibo, all with the same ShareParams.
     */
    private void showSharePop() {


        View popView = LayoutInflater.from(context).inflate(R.layout.view_share_pop, null);
        popView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) popView);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout ll01 = popView.findViewById(R.id.ll_01);
        LinearLayout ll02 = popView.findViewById(R.id.ll_02);
        LinearLayout ll03 = popView.findViewById(R.id.ll_03);
        TextView cancelTv = popView.findViewById(R.id.cancel_tv);

        // One ShareParams is built once and reused by all three buttons, so later edits to it
        // affect every platform.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(userName);
        sp.setText(intro);
        sp.setUrl("http://app-server.example/app/m/share.php?userId=" + uid);
        sp.setImageUrl("http://app-server.example/app/Api/" + iconUrl);
        sp.setShareType(4);
        ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ll01 shares to Wechat, ll02 to WechatMoments and ll03 to SinaWeibo.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                sp.setShareType(4);
                wechat.setPlatformActionListener(new PlatformActionListener() {


                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ---->  分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                        throwable.getMessage();
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ---->  分享取消");
                    }
                });
                wechat.share(sp);
                popupWindow.dismiss();
            }
        });

        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
                moments.share(sp);
                popupWindow.dismiss();
            }
        });
        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                popupWindow.dismiss();

            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Restores full window opacity when the sheet closes by any route, pairing with the
        // dimming to 0.5 before it is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        setBackgroundAlpha(0.5f);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the decor view at the bottom, so the sheet appears across the full width of
        // the screen.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5f dims it behind a popup, and 1f makes it
     * fully opaque again.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // 此方法用来设置popWindow背景的透明度
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Asks the server whether the owner may upload more images and videos. Each flag is true only
     * when its success field equals MyUtils.NET_SUCCESS, and image_num then sets the picker limit.
     * On failure both flags keep their previous values.
     */
    private void getNumCheckInfo() {
        new CheckIndexNumAsyPost(new AsyCallBack<CheckIndexNumAsyPost.CheckNumInfo>() {
            @Override
            public void onSuccess(String toast, int type, CheckIndexNumAsyPost.CheckNumInfo checkNumInfo) throws Exception {
                super.onSuccess(toast, type, checkNumInfo);
                if (checkNumInfo.getData().getImage_success().equals(MyUtils.NET_SUCCESS)) {
                    canUploadImage = true;
                    // image_num must parse as an integer, for example "3" limits the next gallery
                    // pick to 3.
                    canUpLoadImageCount = Integer.valueOf(checkNumInfo.getData().getImage_num());
                } else {
                    canUploadImage = false;
                }

                if (checkNumInfo.getData().getVideo_success().equals(MyUtils.NET_SUCCESS)) {
                    canUploadVideo = true;
                } else {
                    canUploadVideo = false;
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
    }

    /**
     * Inner, non-static receiver, so onReceive can call the enclosing activity's getNumCheckInfo.
     * It reacts to the "getNum" action registered in initView.
     */
    public class IndexReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            getNumCheckInfo();
        }
    }

}
