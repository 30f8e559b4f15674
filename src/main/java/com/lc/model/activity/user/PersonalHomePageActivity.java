/*
 * Shows one user's profile: a header of profile details with follow, block, report, like and
 * tag-vote actions, above a paged list of that user's posts. The user id comes from the "id"
 * extra, and comparing it with the logged-in uid picks own-profile mode (edit entries shown,
 * social buttons hidden) or other-user mode. getUserData fills the header from one profile request
 * and is run again after follow, tag votes and a successful edit. getPublishData loads posts page
 * by page, driven by pull-to-refresh and load-more through the shared page counter and list.
 */
package com.lc.model.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.adapter.recyclerview.MyPublishRvAdapter;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.DefriendOneAsyPost;
import com.lc.model.conn.FollowOneAsyPost;
import com.lc.model.conn.LikeOneAsyPost;
import com.lc.model.conn.SetTagAsyPost;
import com.lc.model.conn.UserIndexAsyPost;
import com.lc.model.conn.UserPublishAsyPost;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页
 */
public class PersonalHomePageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bound by ButterKnife in findView, so it is null until findView has run; its click goes
     * through onWidgetClick and closes the screen.
     */
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Holds the header view built in addHead plus the post items; refresh and load-more callbacks
     * from this view call back into this activity.
     */
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    /**
     * The header widgets below live in the inflated header layout, not the activity layout, so
     * ButterKnife cannot bind them; addHead looks them up by hand, and they stay null until it
     * runs.
     */
    private Button btnFollow;
    private Button btnReport;
    private Button btnBlock;
    private ImageView iv01;
    private ImageView iv02;
    private ImageView iv03;
    private ImageView iv04;
    private ImageView iv05;
    private TextView tv_02;
    private TextView tv_03;
    private TextView tv_04;
    private TextView tv_05;
    private TextView tv_07;
    private TextView tv_08;
    private TextView tv_09;
    private TextView tv_10;
    private TextView tv_11;
    private TextView tv_12;
    private TextView tv_13;
    private TextView tv_14;
    private TextView tv_15;
    private TextView tv_16;
    private TextView tv_17;
    private TextView tv_18;
    private TextView tv_19;
    private TextView tv_20;
    /**
     * Profile owner's user id from the "id" extra; it must not be null, because initView, addHead
     * and getUserData call equals on it to pick own-profile or other-user mode.
     */
    private String id;
    private LinearLayoutManager layoutManager;
    private MyPublishRvAdapter myPublishRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private TextView tv_01;
    /**
     * Posts shown so far: replaced on a refresh or first load, appended on load-more, then handed
     * to the adapter as a whole.
     */
    private List<UserPublishAsyPost.UserPublishInfo.DataBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each post request; onLoadMore raises it before asking, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Tags from the last profile load that had any; the tag click cases index into it, and an
     * empty server list leaves the previous content in place.
     */
    private List<UserIndexAsyPost.UserIndexInfo.DataBean.AttrBean> attrBeans = new ArrayList<>();
    /**
     * Whether the viewer follows this user; set from the server's is_follow in getUserData and
     * flipped locally by the follow callback.
     */
    private boolean is_follow;
    private RelativeLayout ll06;
    private RelativeLayout rl_01;
    private LinearLayout ll01;
    private LinearLayout ll02;
    private LinearLayout ll03;
    private LinearLayout ll08;
    private CardView card_01;
    private CardView card_02;
    private CardView card_03;
    private ImageView edit_iv;
    private TextView idTv;
    /**
     * Like count parsed from the profile response; a successful like adds one locally, without
     * reloading the profile.
     */
    private int likeCount;
    private ImageView confirmIv;

    /**
     * Entry point for other screens; a null id would make initView fail on id.equals.
     */
    public static void toPersonalHomePage(Context context, String id) {
        Intent intent = new Intent(context, PersonalHomePageActivity.class).putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Sets only the layout here. findView must run before initView, because initView uses titleTv
     * and lrv. initView must run before bindEvent, because bindEvent uses tv_05, which addHead
     * assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home_page);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    /**
     * Sets the title ("Home page") and reads the profile id. It wraps the post adapter in the
     * header-capable LRecyclerViewAdapter and adds the header before attaching listeners. It then
     * starts the first post load. addHead needs lRecyclerViewAdapter to exist already, since it
     * calls addHeaderView on it.
     */
    @Override
    public void initView() {
        titleTv.setText("主页");
        id = getIntent().getStringExtra("id");
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // The second argument is true only when the shown profile is the logged-in user's own.
        myPublishRvAdapter = new MyPublishRvAdapter(context, id.equals(BaseApplication.basePreferences.getUid()),false);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(myPublishRvAdapter);
        lrv.setLayoutManager(layoutManager);
        lrv.setAdapter(lRecyclerViewAdapter);
        addHead();
        lrv.setOnRefreshListener(this);
        lrv.setOnLoadMoreListener(this);
        if (id.equals(BaseApplication.basePreferences.getUid())) {
            ll06.setVisibility(View.GONE);
        }
        // First page load with page still 1; as a non-load-more request it replaces the list and
        // ends the refresh state in onEnd.
        getPublishData(false);
    }

    /**
     * Inflates with lrv as the parent but without attaching, so the header gets layout params from
     * the list. The view is then passed through the screen-scaling helper, and all lookups use the
     * view it returns.
     */
    private void addHead() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_personal_homepage_head, lrv, false);

        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) inflate);
        btnFollow = view.findViewById(R.id.btnFollow);
        btnReport = view.findViewById(R.id.btnReport);
        btnBlock = view.findViewById(R.id.btnBlock);
        iv01 = view.findViewById(R.id.iv01);
        iv02 = view.findViewById(R.id.iv02);
        iv03 = view.findViewById(R.id.iv03);
        iv04 = view.findViewById(R.id.iv04);
        iv05 = view.findViewById(R.id.iv05);
        rl_01 = view.findViewById(R.id.rl_01);

        tv_01 = view.findViewById(R.id.tv01);
        tv_02 = view.findViewById(R.id.tv02);
        tv_03 = view.findViewById(R.id.tv03);
        tv_04 = view.findViewById(R.id.tv04);
        tv_05 = view.findViewById(R.id.tv05);
        tv_07 = view.findViewById(R.id.tv07);
        tv_08 = view.findViewById(R.id.tv08);
        tv_09 = view.findViewById(R.id.tv09);
        tv_10 = view.findViewById(R.id.tv10);
        tv_11 = view.findViewById(R.id.tv11);
        tv_12 = view.findViewById(R.id.tv12);
        tv_13 = view.findViewById(R.id.tv13);
        tv_14 = view.findViewById(R.id.tv14);
        tv_15 = view.findViewById(R.id.tv15);
        tv_16 = view.findViewById(R.id.tv16);
        tv_17 = view.findViewById(R.id.tv17);
        tv_18 = view.findViewById(R.id.tv18);
        tv_19 = view.findViewById(R.id.tv19);
        tv_20 = view.findViewById(R.id.tv20);
        ll06 = view.findViewById(R.id.ll_06);
        ll01 = view.findViewById(R.id.ll_01);
        ll02 = view.findViewById(R.id.ll_02);
        card_01 = view.findViewById(R.id.card_01);
        card_02 = view.findViewById(R.id.card_02);
        card_03 = view.findViewById(R.id.card_03);
        ll03 = view.findViewById(R.id.ll_03);
        ll08 = view.findViewById(R.id.ll_08);
        edit_iv = view.findViewById(R.id.edit_iv);
        idTv = view.findViewById(R.id.number_tv);
        confirmIv = view.findViewById(R.id.confirm_iv);
        // Added only after every lookup, so the header sits above the post items and its widgets
        // are ready for the visibility code and listeners below.
        lRecyclerViewAdapter.addHeaderView(view);

        // Own profile shows the edit entries (ll03, edit_iv) and hides the social card and ll06.
        // Another user's profile does the reverse and also hides card_03. getUserData applies
        // these rules again once tags arrive.
        if (id.equals(BaseApplication.basePreferences.getUid())) {
            card_02.setVisibility(View.GONE);
            ll03.setVisibility(View.VISIBLE);
            edit_iv.setVisibility(View.VISIBLE);
            ll06.setVisibility(View.GONE);
        } else {
            edit_iv.setVisibility(View.GONE);
            ll03.setVisibility(View.GONE);
            card_02.setVisibility(View.VISIBLE);
            card_03.setVisibility(View.GONE);
            card_01.setVisibility(View.VISIBLE);

        }
        // One request serves both follow and unfollow. If the viewer was following and the
        // response type is "2", the button returns to the follow icon. Any other outcome counts as
        // now following. Example: is_follow false with any type sets is_follow true and shows the
        // unfollow icon. The profile is then reloaded so counts and is_follow match the server.
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FollowOneAsyPost(new AsyCallBack<FollowOneAsyPost.FollowOneBean>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, FollowOneAsyPost.FollowOneBean result) throws Exception {
                        super.onSuccess(toast, type, o, result);
                        Toast.makeText(PersonalHomePageActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        if (PersonalHomePageActivity.this.is_follow && result.getType().equals("2")) {
                            btnFollow.setBackgroundResource(R.mipmap.icon_person_follow);
                            PersonalHomePageActivity.this.is_follow = false;
                        } else {
                            // Only the follow path hides iv03 and sets tv_14 to "Followed".
                            iv03.setVisibility(View.GONE);
                            tv_14.setText("已关注");
                            PersonalHomePageActivity.this.is_follow = true;
                            btnFollow.setBackgroundResource(R.mipmap.icon_person_unfollow);
                        }
                        getUserData();
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        super.onFail(toast, type, o);
                        Toast.makeText(PersonalHomePageActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setFansId(BaseApplication.basePreferences.getUid())
                        .setUserId(id).execute(false);
            }
        });
        // Refuses to report one's own profile with a toast ("You can't report yourself");
        // otherwise opens the report screen for this id.
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.basePreferences.getUid().equals(id)) {
                    UtilToast.show("不能举报自己哟");
                } else {
                    ReportActivity.toReport(context, id);
                }
            }
        });
        // Toggles blocking between the viewer and this user. It passes both ids to the constructor
        // and uses a callback form without the extra Object argument. Response type "2" means the
        // block was removed: it shows the block icon and a "Cancelled" toast. Any other type shows
        // the unblock icon and a "Blocked" toast.
        btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DefriendOneAsyPost(BaseApplication.basePreferences.getUid(), id, new AsyCallBack<DefriendOneAsyPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, DefriendOneAsyPost.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        if (info.type.equals("2")) {
                            Toast.makeText(PersonalHomePageActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                            btnBlock.setBackgroundResource(R.mipmap.icon_person_block);
                        } else {
                            btnBlock.setBackgroundResource(R.mipmap.icon_person_unblock);
                            Toast.makeText(PersonalHomePageActivity.this, "屏蔽成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        UtilToast.show(toast);
                    }
                }).execute();
            }
        });
        // Opens the following list of this user; the tv_04 handler below opens the fans list
        // through the same screen with mode "fans".
        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchResultActivity.ToFollowFans(context, id, "follow");
            }
        });
        tv_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchResultActivity.ToFollowFans(context, id, "fans");
            }
        });
        // This and edit_iv open the profile editor in change mode with request code 300;
        // onActivityResult reloads the profile when that screen returns RESULT_OK.
        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalHomePageActivity.this.context, SimpleCompleteInfoActivity.class);
                intent.putExtra("from", MyUtils.FROM_CHAGE);
                PersonalHomePageActivity.this.startActivityForResult(intent, 300);
            }
        });
        edit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalHomePageActivity.this.context, SimpleCompleteInfoActivity.class);
                intent.putExtra("from", MyUtils.FROM_CHAGE);
                PersonalHomePageActivity.this.startActivityForResult(intent, 300);
            }
        });
        // These tag views are dispatched by view id in onWidgetClick.
        tv_07.setOnClickListener(this);
        tv_08.setOnClickListener(this);
        tv_09.setOnClickListener(this);
        tv_15.setOnClickListener(this);
        tv_16.setOnClickListener(this);
        tv_17.setOnClickListener(this);

    }

    /**
     * Loads the header data; the post list is started separately from initView.
     */
    @Override
    public void initData() {
        getUserData();
    }

    /**
     * Requests the profile of id, sending the viewer's uid, and fills every header field from the
     * response. It is run again after follow, tag votes and a successful edit, so it sets both
     * states of each toggled view instead of relying on earlier values.
     */
    private void getUserData() {
        new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, final UserIndexAsyPost.UserIndexInfo result) throws Exception {
                super.onSuccess(toast, type, o, result);
                UserIndexAsyPost.UserIndexInfo.DataBean data = result.getData();
                // The avatar path is relative and is appended to the fixed API base. It is loaded
                // as a bitmap so it can be wrapped in a circular drawable before being shown.
                Glide.with(PersonalHomePageActivity.this.context).load("http://app.example/Api/" + data.getAvatar())
                        .asBitmap().into(new BitmapImageViewTarget(iv01) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv01.setImageDrawable(circularBitmapDrawable);
                    }
                });
                // The cover picture uses the same base prefix but goes through the helper loader,
                // with no rounding.
                GlideLoader.getInstance().get("http://app.example/Api/" + data.getPicurl(), iv05);
                tv_01.setText(data.getUsername());
                tv_02.setText(data.getIntro());
                // Sex "2" shows the female icon; any other value shows the male icon.
                iv02.setImageResource(data.getSex().equals("2") ? R.mipmap.mine_women : R.mipmap.mine_man);
                tv_03.setText(data.getFollow() + "关注");
                tv_04.setText(data.getFans() + "粉丝");
                tv_05.setText(data.getLike() + "赞");
                // The like string must be a decimal integer, for example "12" gives likeCount 12;
                // a non-numeric value throws inside this callback.
                likeCount = Integer.valueOf(data.getLike());
                idTv.setText("ID:" + data.getNo());
                // The verification badge shows only when people_check is non-null and non-empty.
                String people_check = data.getPeople_check();
                if (people_check != null && !data.getPeople_check().isEmpty()) {
                    confirmIv.setVisibility(View.VISIBLE);
                } else {
                    confirmIv.setVisibility(View.GONE);
                }
                // The follow and block icons matter only for another user's profile, so they are
                // synced from the server only in that mode; "1" means following or blocked.
                if (!id.equals(BaseApplication.basePreferences.getUid())) {
                    if (data.getIs_follow().equals("1")) {
                        is_follow = true;
                        btnFollow.setBackgroundResource(R.mipmap.icon_person_unfollow);
                    } else {
                        is_follow = false;
                        btnFollow.setBackgroundResource(R.mipmap.icon_person_follow);
                    }
                    if (data.getIs_defriend().equals("1")) {
                        btnBlock.setBackgroundResource(R.mipmap.icon_person_unblock);
                    } else {
                        btnBlock.setBackgroundResource(R.mipmap.icon_person_block);
                    }
                }

                // With tags present, visibility is applied again, and card_03 is now shown on
                // one's own profile. At most three tags are shown, index i filling a combined
                // label and a split name/count pair. Example: two tags fill tv_07/15/16 and
                // tv_08/17/18, while tv_09/19/20 keep their previous text.
                if (data.getAttr_list().size() > 0) {
                    attrBeans = data.getAttr_list();
                    if (id.equals(BaseApplication.basePreferences.getUid())) {
                        card_02.setVisibility(View.GONE);
                        ll03.setVisibility(View.VISIBLE);
                        card_03.setVisibility(View.VISIBLE);
                        edit_iv.setVisibility(View.VISIBLE);
                        ll06.setVisibility(View.GONE);
                    } else {
                        edit_iv.setVisibility(View.GONE);
                        ll03.setVisibility(View.GONE);
                        card_02.setVisibility(View.VISIBLE);
                        card_03.setVisibility(View.GONE);
                        card_01.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < data.getAttr_list().size(); i++) {
                        UserIndexAsyPost.UserIndexInfo.DataBean.AttrBean attr = data.getAttr_list().get(i);
                        if (i == 0) {
                            tv_07.setText(attr.getClassname() + "(" + attr.getNum() + ")");
                            tv_15.setText(attr.getClassname());
                            tv_16.setText("(" + attr.getNum() + ")");
                        } else if (i == 1) {
                            tv_08.setText(attr.getClassname() + "(" + attr.getNum() + ")");
                            tv_17.setText(attr.getClassname());
                            tv_18.setText("(" + attr.getNum() + ")");
                        } else if (i == 2) {
                            tv_09.setText(attr.getClassname() + "(" + attr.getNum() + ")");
                            tv_19.setText(attr.getClassname());
                            tv_20.setText("(" + attr.getNum() + ")");
                        }
                    }
                } else {
                    // No tags hides both tag cards; attrBeans is left as it was.
                    card_03.setVisibility(View.GONE);
                    card_02.setVisibility(View.GONE);
                }
                // Contact details are shown with fixed labels for nationality, WeChat, city and
                // phone.
                tv_10.setText("国籍: " + data.getCountry());
                tv_11.setText("微信: " + data.getMSN());
                tv_12.setText("城市: " + data.getCity());
                tv_13.setText("手机: " + data.getTelephone());
            }

            // A failed profile load changes nothing on screen beyond what the base callback does.
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setUserId(id).setUid(BaseApplication.basePreferences.getUid()).execute(false);
    }

    /**
     * Runs after addHead has assigned tv_05, which becomes the like button here.
     */
    @Override
    public void bindEvent() {
        backLl.setOnClickListener(this);
        tv_05.setOnClickListener(this);
    }

    /**
     * Handles the back button, the like button and the first three tag labels, dispatching by view
     * id.
     */
    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv05:
                // 点赞
                if (!id.equals(BaseApplication.basePreferences.getUid())) {
                    new LikeOneAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, BaseBean result) throws Exception {
                            super.onSuccess(toast, type, o, result);
                            likeCount = likeCount + 1;
                            tv_05.setText(likeCount + "赞");
                            Toast.makeText(PersonalHomePageActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            super.onFail(toast, type, o);
                            Toast.makeText(PersonalHomePageActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setUserId(id).setFansId(BaseApplication.basePreferences.getUid()).execute(true);
                }
                break;
            // Votes for the first tag. Note the argument order: the viewer's uid is sent as the
            // user id, and the profile id as uid. The size check keeps get(0) in range; a success
            // reloads the profile so the count updates.
            case R.id.tv07:
                if (attrBeans.size() > 0) {
                    new SetTagAsyPost(new AsyCallBack<SetTagAsyPost.SetTagInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, SetTagAsyPost.SetTagInfo result) throws Exception {
                            super.onSuccess(toast, type, o, result);
                            getUserData();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(PersonalHomePageActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setAttr_id(attrBeans.get(0).getId())
                            .setUserId(BaseApplication.basePreferences.getUid())
                            .setUid(id).execute(true);
                }
                break;
            // Same vote for the second tag, allowed only when at least two tags are loaded.
            case R.id.tv08:
                if (attrBeans.size() > 1) {
                    new SetTagAsyPost(new AsyCallBack<SetTagAsyPost.SetTagInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, SetTagAsyPost.SetTagInfo result) throws Exception {
                            super.onSuccess(toast, type, o, result);
                            getUserData();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(PersonalHomePageActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setAttr_id(attrBeans.get(1).getId())
                            .setUserId(BaseApplication.basePreferences.getUid())
                            .setUid(id).execute(true);
                }
                break;
            // Same vote for the third tag, allowed only when three tags are loaded.
            case R.id.tv09:
                if (attrBeans.size() > 2) {
                    new SetTagAsyPost(new AsyCallBack<SetTagAsyPost.SetTagInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, SetTagAsyPost.SetTagInfo result) throws Exception {
                            super.onSuccess(toast, type, o, result);
                            getUserData();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(PersonalHomePageActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setAttr_id(attrBeans.get(2).getId())
                            .setUserId(BaseApplication.basePreferences.getUid())
                            .setUid(id).execute(true);
                }
                break;
        }
    }

    /**
     * Code 300 matches the two edit launches in addHead; a cancelled or failed edit leaves the
     * header as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            getUserData();
        }
    }

    /**
     * Loads one page of this user's posts for the current page value; isLoadMore decides between
     * appending and replacing.
     */
    private void getPublishData(final boolean isLoadMore) {
        new UserPublishAsyPost(new AsyCallBack<UserPublishAsyPost.UserPublishInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, UserPublishAsyPost.UserPublishInfo result) throws Exception {
                super.onSuccess(toast, type, o, result);
                if (isLoadMore) {
                    list.addAll(result.getData());
                } else {
                    list.clear();
                    list.addAll(result.getData());
                }
                // is_next "1" means more pages exist. Otherwise load-more is marked finished. On
                // page 1 the footer is also removed, and on a refresh load-more is disabled.
                // Example: a refresh whose first page reports is_next "0" ends with no footer and
                // no load-more.
                if (result.getIs_next().equals("1")) {
                    lrv.setNoMore(false);
                } else {
                    lrv.setNoMore(true);
                    if (page == 1) {
                        lRecyclerViewAdapter.removeFooterView();
                        //一定要去掉底部
                    }
                    if (!isLoadMore) {
                        //禁止没有更多了的时候上拉刷新
                        lrv.setLoadMoreEnabled(false);
                    }
                }
                // Passes the whole accumulated list to the adapter on each success, whether it was
                // appended to or replaced.
                myPublishRvAdapter.setList(list);
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                super.onFail(toast, type, o);
                Toast.makeText(PersonalHomePageActivity.this, toast, Toast.LENGTH_SHORT).show();
                // A failed load-more asks for the same page again next time.
                if (isLoadMore) {
                    page--;
                    lrv.setNoMore(false);
                }
            }

            // Ends the pull-to-refresh state only for first-load and refresh requests; load-more
            // completion is signalled through setNoMore instead.
            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                if (!isLoadMore) {
                    lrv.refreshComplete(1);
                }
            }
        }).setUserId(id).setPage("" + page).execute(false);
    }

    /**
     * Restarts from page 1 and replaces the list when the response arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getPublishData(false);
    }

    /**
     * Raises the page before asking, so page 1 requests page 2; onFail lowers it back to 1 if that
     * request fails.
     */
    @Override
    public void onLoadMore() {
        page++;
        getPublishData(true);
    }

}
