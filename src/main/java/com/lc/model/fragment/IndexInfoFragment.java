/*
 * Shows one user's profile page inside an index screen and, when the page belongs to the signed-in
 * user, lets each section be edited in place. getIndexInfo loads the profile whenever the fragment
 * is reported visible and fills the bound views, the two tag grids, the evaluation grid and the
 * model-state list. onActivityCreated locks every text field, wires the adapters, hides the edit
 * controls for other users and registers a receiver for contact-payment results. Most sections
 * follow one toggle: a first click sets that section's boolean flag and unlocks its fields, and a
 * second click clears the flag, locks the fields and posts the values. Tag editing first fetches
 * the full catalogues into shared lists, and posts the chosen ids only when both lists keep at
 * least one pick. Viewing another user's contact goes through a permission request, a priced
 * dialog, an optional payment and a broadcast that reveals the contact block.
 */
package com.lc.model.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.register.ChooseAreaActivity;
import com.lc.model.activity.user.ChangeHeadIconActivity;
import com.lc.model.activity.user.ReportActivity;
import com.lc.model.activity.user.SelectCountryActivity;
import com.lc.model.adapter.recyclerview.IndexEvluateRvAdapter;
import com.lc.model.adapter.recyclerview.IndexStyleRvAdapter;
import com.lc.model.adapter.recyclerview.ModelStateRvAdapter;
import com.lc.model.bean.BaseBean;
import com.lc.model.bean.ChooseStyleBean;
import com.lc.model.bean.ModelStateBean;
import com.lc.model.bean.StyleBean;
import com.lc.model.conn.EditAddressAsyPost;
import com.lc.model.conn.EditAwardIntroAsyPost;
import com.lc.model.conn.EditBasicInfoAsyPost;
import com.lc.model.conn.EditCompanyNameAsyPost;
import com.lc.model.conn.EditContactAsyPost;
import com.lc.model.conn.EditHeadImgAsyPost;
import com.lc.model.conn.EditIntroAsyPost;
import com.lc.model.conn.EditModelStateAsyPost;
import com.lc.model.conn.EditStyleAsyPost;
import com.lc.model.conn.EditTypeAsyPost;
import com.lc.model.conn.EditUserNameAsyPost;
import com.lc.model.conn.EditWorkIntroAsyPost;
import com.lc.model.conn.GetContactAsyPost;
import com.lc.model.conn.StyleListAsyPost;
import com.lc.model.conn.UserIndexAsyPost;
import com.lc.model.inter.OnGetUserDataCallBack;
import com.lc.model.pay.PayUtils;
import com.lc.model.utils.MyUtils;
import com.lc.model.view.DeleteDialog;
import com.lc.model.view.DialogListener;
import com.lc.model.wxapi.WXPayEntryActivity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Fragment whose whole behaviour hangs on two arguments read in onCreateView: uid, compared with
 * the signed-in user's id to choose between the editable and the read-only page, and type, which
 * chooses which cards are shown.
 */
public class IndexInfoFragment extends BaseIndexFragment {


    /**
     * True while the name field is open for editing and false once it has been saved.
     */
    private boolean imageclickable = false;


    @Override
    protected int layoutId() {
        return R.layout.fragment_index_info_new;
    }

    @BindView(R.id.info_intro_iv)
    ImageView infoIv;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.report_iv)
    ImageView photo_report_iv;
    /**
     * The edt fields are text fields that onActivityCreated locks with setFocusable(false) and
     * makeEditable unlocks while their section is in edit mode; the iv and mIv fields beside them
     * carry the edit or complete icon that tells which state a section is in.
     */
    @BindView(R.id.edt_01)
    EditText edt01;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.edt_02)
    EditText edt02;
    @BindView(R.id.iv_04)
    ImageView mIv04;
    @BindView(R.id.edt_03)
    EditText edt03;
    @BindView(R.id.edt_04)
    EditText edt04;
    @BindView(R.id.iv_11)
    ImageView mIv11;
    @BindView(R.id.edt_05)
    EditText edt05;
    @BindView(R.id.iv_05)
    ImageView mIv05;
    @BindView(R.id.edt_06)
    EditText edt06;
    @BindView(R.id.iv_06)
    ImageView mIv06;

    @BindView(R.id.edt_07)
    EditText edt07;
    @BindView(R.id.edt_08)
    EditText edt08;
    @BindView(R.id.edt_09)
    EditText edt09;
    @BindView(R.id.edt_10)
    EditText edt10;
    @BindView(R.id.edt_11)
    EditText edt11;
    @BindView(R.id.edt_12)
    EditText edt12;
    @BindView(R.id.edt_13)
    EditText edt13;
    @BindView(R.id.edt_14)
    EditText edt14;
    @BindView(R.id.edt_15)
    EditText edt15;
    @BindView(R.id.iv_07)
    ImageView mIv07;
    @BindView(R.id.iv_08)
    ImageView mIv08;
    @BindView(R.id.iv_09)
    ImageView mIv09;
    @BindView(R.id.iv_10)
    ImageView mIv10;


    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.model_state_iv)
    ImageView modelStateIv;
    @BindView(R.id.stand_info_iv)
    ImageView standInfoIv;
    @BindView(R.id.model_info_iv)
    ImageView modelInfoIv;
    @BindView(R.id.personal_tag_iv)
    ImageView personalTagIv;


    /**
     * Containers of the per-section edit controls; onActivityCreated sets all of them to GONE when
     * the page belongs to another user, so onViewClicked never sees their ids on such a page.
     */
    @BindView(R.id.edit_02)
    LinearLayout edit02;
    @BindView(R.id.edit_03)
    LinearLayout edit03;
    @BindView(R.id.edit_04)
    LinearLayout edit04;
    @BindView(R.id.edit_05)
    LinearLayout edit05;
    @BindView(R.id.edit_06)
    LinearLayout edit06;
    @BindView(R.id.edit_07)
    LinearLayout edit07;
    @BindView(R.id.edit_08)
    LinearLayout edit08;
    @BindView(R.id.edit_09)
    LinearLayout edit09;
    @BindView(R.id.edit_10)
    LinearLayout edit10;
    @BindView(R.id.edit_11)
    LinearLayout edit11;
    @BindView(R.id.edit_12)
    LinearLayout edit12;

    /**
     * clickLl is the button that starts the contact flow and contactLl the block with the contact
     * details; getIndexInfo, the contact dialog and ContactSuccessReceiver switch between these
     * two.
     */
    @BindView(R.id.click_look_ll)
    LinearLayout clickLl;
    @BindView(R.id.contact_ll)
    LinearLayout contactLl;

    /**
     * rv01 shows mStyleRvAdapter, rv02 mTypeRvAdapter and rv03 the evaluation adapter, all set up
     * in onActivityCreated.
     */
    @BindView(R.id.rv_01)
    RecyclerView rv01;
    @BindView(R.id.rv_02)
    RecyclerView rv02;
    @BindView(R.id.rv_03)
    RecyclerView rv03;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;

    @BindView(R.id.edt_16)
    EditText edt16;

    @BindView(R.id.iv_12)
    ImageView iv12;

    @BindView(R.id.iv_13)
    ImageView iv13;

    @BindView(R.id.iv_14)
    ImageView iv14;

    @BindView(R.id.txt_company_name_red)
    TextView txtCompanyRed;

    @BindView(R.id.model_state_rv)
    RecyclerView modelStateRv;

    /**
     * Cards switched by people_type in onActivityCreated: type "1" hides card06 and card08, any
     * other type hides card05 and card07 and shows card08.
     */
    @BindView(R.id.card_05)
    CardView card05;
    @BindView(R.id.card_06)
    CardView card06;
    @BindView(R.id.card_07)
    CardView card07;
    @BindView(R.id.card_08)
    CardView card08;

    @BindView(R.id.info_we_chat_tv)
    TextView weChatTv;



    /**
     * mStyleRvAdapter is fed from chooseTypeList and editTypeList, and mTypeRvAdapter from
     * chooseStyleList and editStyleList; every place that sets data on these adapters keeps this
     * cross pairing, so a change on one side must follow it.
     */
    private IndexStyleRvAdapter mStyleRvAdapter, mTypeRvAdapter;
    private IndexEvluateRvAdapter mIndexEvluateRvAdapter;
    private List<UserIndexAsyPost.UserIndexInfo.DataBean.StyleListBean> selectStyleList, selectTyleList;
    private OnGetUserDataCallBack mOnGetUserDataCallBack;

    /**
     * Optional listener; getIndexInfo calls it after each successful load with the like, follow
     * and fan counts, the follow state and the picture url, and skips it while it is null.
     */
    public void setOnGetUserDataCallBack(OnGetUserDataCallBack onGetUserDataCallBack) {
        mOnGetUserDataCallBack = onGetUserDataCallBack;
    }

    /**
     * uid is the profile being shown and people_type its kind, both taken from the fragment
     * arguments; both are later dereferenced with equals, so the arguments must carry "uid" and
     * "type".
     */
    private String uid, people_type;
    /**
     * The tags the profile has saved: getIndexInfo rebuilds both lists from each server reply and
     * finishEditTag replaces them with the picks made while editing.
     */
    private List<ChooseStyleBean> chooseStyleList = new ArrayList<>();
    private List<ChooseStyleBean> chooseTypeList = new ArrayList<>();
    /**
     * The full tag catalogues, each entry with a selected flag, filled by editPersonTag while tags
     * are edited; the adapter click callbacks index these lists by position, so they must match
     * what the grids show.
     */
    private List<ChooseStyleBean> editStyleList = new ArrayList<>();
    private List<ChooseStyleBean> editTypeList = new ArrayList<>();

    /**
     * One flag per section, true while that section is in edit mode; onViewClicked reads it to
     * decide whether a click opens the section or saves it.
     */
    private boolean editName;
    private boolean editSign;
    private boolean editContact;
    private boolean editAwardInfo;
    private boolean editPhotoInfo;
    private boolean editSimpleInfo;

    private boolean editModelInfo;
    private boolean editModelState;
    private boolean editTag;
    private boolean editEvaulate;
    private boolean editExp;
    private boolean editCompanyName;

    /**
     * Request codes for startActivityForResult; onActivityResult tells the country picker (20),
     * the head icon screen (30) and the area picker (40) apart by them.
     */
    private int RQUEST_COUNTRY = 20, REQUEST_HEAD = 30, REQUEST_AREA = 40;

    /**
     * Entries shown in modelStateRv: after a load or a finished edit it holds the one saved state,
     * while edit_10 is open it holds the two choices with exactly one selected.
     */
    private List<ModelStateBean> stateBeans = new ArrayList<>();
    private ModelStateRvAdapter modelStateRvAdapter;
    private LinearLayoutManager linearLayoutManager;

    Unbinder unbinder;

    /**
     * The view returned by onCreateView, kept so getScrollableView can hand it out.
     */
    private View rootView1;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, one registration per view
     * lifetime.
     */
    private ContactSuccessReceiver mReceiver;
    private IntentFilter mIntentFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView1 = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView1);
        people_type = getArguments().getString("type");
        uid = getArguments().getString("uid");
        return rootView1;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint skips loading while canExcute is true; clearing the flag here and
        // replaying the current hint lets a page that is already visible load now that the views
        // are bound.
        if (canExcute) {
            canExcute = false;
            setUserVisibleHint(getUserVisibleHint());

        }

        // Every text field starts locked; makeEditable unlocks one only when its section enters
        // edit mode, and each save branch locks it again.
        edt01.setFocusable(false);
        edt02.setFocusable(false);
        edt03.setFocusable(false);
        edt04.setFocusable(false);
        edt05.setFocusable(false);
        edt06.setFocusable(false);
        edt07.setFocusable(false);
        edt08.setFocusable(false);
        edt09.setFocusable(false);
        edt10.setFocusable(false);
        edt11.setFocusable(false);
        edt12.setFocusable(false);
        edt13.setFocusable(false);
        edt14.setFocusable(false);
        edt15.setFocusable(false);
        edt16.setFocusable(false);

        // people_type "1" keeps card05 and card07 and the red sign icon; any other value keeps
        // card06 and card08 and the grey icon.
        if (people_type.equals("1")) {
            card06.setVisibility(View.GONE);
            card08.setVisibility(View.GONE);
            infoIv.setImageResource(R.mipmap.personal_sign);
        } else {
            card05.setVisibility(View.GONE);
            card07.setVisibility(View.GONE);
            card08.setVisibility(View.VISIBLE);
            infoIv.setImageResource(R.mipmap.personal_sign_not_red);
        }

        // On one's own page the report icon is INVISIBLE, so it still takes its space, and the red
        // company label shows; on another user's page the report icon is visible and the label is
        // gone.
        if (BaseApplication.basePreferences.getUid().equals(uid)) {
            photo_report_iv.setVisibility(View.INVISIBLE);
            txtCompanyRed.setVisibility(View.VISIBLE);
        } else {
            photo_report_iv.setVisibility(View.VISIBLE);
            txtCompanyRed.setVisibility(View.GONE);
        }

        // Four-column grids with vertical scrolling turned off, so each grid does not scroll on
        // its own and moves with the page returned by getScrollableView.
        rv01.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv02.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv03.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


        // Two instances of the same tag adapter class serve the two tag grids; the evaluation
        // adapter also receives uid.
        mTypeRvAdapter = new IndexStyleRvAdapter(getContext());
        mStyleRvAdapter = new IndexStyleRvAdapter(getContext());
        mIndexEvluateRvAdapter = new IndexEvluateRvAdapter(getContext(), uid);
        rv01.setAdapter(mStyleRvAdapter);
        rv02.setAdapter(mTypeRvAdapter);
        rv03.setAdapter(mIndexEvluateRvAdapter);


        // A tap on rv01 flips the selected flag of the entry at that position in editTypeList, the
        // catalogue this adapter shows while editing, and re-submits the list so the tick redraws;
        // the position must lie inside editTypeList.
        mStyleRvAdapter.setOnClickCallBack(new IndexStyleRvAdapter.OnClickCallBack() {
            @Override
            public void onClickItem(int position) {
                if (editTypeList.get(position).isSelected()) {
                    editTypeList.get(position).setSelected(false);
                } else {
                    editTypeList.get(position).setSelected(true);
                }
                mStyleRvAdapter.setStyleBeans(editTypeList);
            }
        });


        // A tap on rv02 flips the entry at that position in editStyleList, the catalogue
        // mTypeRvAdapter shows while editing, and re-submits that list.
        mTypeRvAdapter.setOnClickCallBack(new IndexStyleRvAdapter.OnClickCallBack() {
            @Override
            public void onClickItem(int position) {
                if (editStyleList.get(position).isSelected()) {
                    editStyleList.get(position).setSelected(false);
                } else {
                    editStyleList.get(position).setSelected(true);
                }
                mTypeRvAdapter.setStyleBeans(editStyleList);
            }
        });

        // Evaluations are tappable only on another user's page; on such a page every edit control
        // is also hidden, so none of the save paths can run.
        if (uid.equals(BaseApplication.basePreferences.getUid())) {
            mIndexEvluateRvAdapter.setCanClick(false);
        } else {
            iv03.setVisibility(View.INVISIBLE);
            edit02.setVisibility(View.GONE);
            edit03.setVisibility(View.GONE);
            edit04.setVisibility(View.GONE);
            edit05.setVisibility(View.GONE);
            edit06.setVisibility(View.GONE);
            edit07.setVisibility(View.GONE);
            edit08.setVisibility(View.GONE);
            edit09.setVisibility(View.GONE);
            edit10.setVisibility(View.GONE);
            edit11.setVisibility(View.GONE);
            edit12.setVisibility(View.GONE);
            mIndexEvluateRvAdapter.setCanClick(true);

            // Grey icon variants for a page viewed by someone else; infoIv is set again here and
            // overrides the icon chosen by people_type above.
            infoIv.setImageResource(R.mipmap.personal_sign_not_red);
            weChatTv.setVisibility(View.INVISIBLE);
            standInfoIv.setImageResource(R.mipmap.stand_info_not_red);
            modelStateIv.setImageResource(R.mipmap.model_state);
            modelInfoIv.setImageResource(R.mipmap.model_info);
            personalTagIv.setImageResource(R.mipmap.person_tag_not_red);

        }

        // Listens for the "contact_success" action for as long as the view exists; the matching
        // unregisterReceiver is in onDestroyView, so the two must stay paired if either moves.
        mReceiver=new ContactSuccessReceiver();
        mIntentFilter=new IntentFilter("contact_success");
        getContext().registerReceiver(mReceiver,mIntentFilter);

        // Horizontal list with scrolling turned off, so the two model states sit side by side
        // without swiping.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        modelStateRvAdapter = new ModelStateRvAdapter(getContext());
        modelStateRv.setLayoutManager(linearLayoutManager);
        modelStateRv.setAdapter(modelStateRvAdapter);
        // Selection stays off until edit_10 enters edit mode and turns it on.
        modelStateRvAdapter.setClickable(false);
        modelStateRvAdapter.setCallBack(new ModelStateRvAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position) {


                // Keeps a single selection: every entry is cleared and then the tapped one set, so
                // when edit_10 is saved exactly one entry is selected.
                for (int i = 0; i < stateBeans.size(); i++) {
                    stateBeans.get(i).setIsSelected(false);
                }
                stateBeans.get(position).setIsSelected(true);


                modelStateRvAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (canExcute) {
            return;
        }
        if (isVisibleToUser && isFirstExcute) {
            isFirstExcute = false;
        }
        if (getUserVisibleHint()) {
            getIndexInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings and the receiver registered in onActivityCreated, in
        // step with the view's lifetime.
        super.onDestroyView();
        unbinder.unbind();
        getContext().unregisterReceiver(mReceiver);
    }

    @OnClick({R.id.edit_12, R.id.iv_01, R.id.iv_03, R.id.edit_02, R.id.edit_03, R.id.edit_04, R.id.edit_05, R.id.edit_06, R.id.edit_07, R.id.edit_08, R.id.edit_09,
            R.id.edit_10, R.id.report_iv, R.id.tv_01, R.id.tv_02,
            R.id.click_look_ll})
    public void onViewClicked(View view) {
        // One handler for every section control, wired through the ids in @OnClick, so a new
        // control needs its id added there as well as a case here.
        switch (view.getId()) {
            case R.id.iv_01:

                // Only the owner of the page can change the head icon; the result comes back in
                // onActivityResult under REQUEST_HEAD.
                if (uid.equals(BaseApplication.basePreferences.getUid())) {
                    Intent intent = new Intent(getContext(), ChangeHeadIconActivity.class);
                    startActivityForResult(intent, REQUEST_HEAD);
                }

                break;
            case R.id.iv_03:

                // Saving posts the name before the field is locked; editName reads edt01 while
                // building the post, so the text sent is the text at the moment of this click.
                if (editName) {
                    editName();
                    editName = false;
                    edt01.setFocusable(false);
                    iv03.setImageResource(R.mipmap.edit);
                    imageclickable = false;

                } else {
                    makeEditable(edt01);
                    editName = true;
                    iv03.setImageResource(R.mipmap.complete);
                    imageclickable = true;
                }

                break;

            case R.id.edit_02:

                // editIntro may refuse an empty text for people_type "1", but this branch still
                // leaves edit mode and locks the field whatever editIntro does.
                if (editSign) {
                    editIntro();
                    editSign = false;
                    edt02.setFocusable(false);
                    mIv04.setImageResource(R.mipmap.edit);
                } else {
                    makeEditable(edt02);
                    editSign = true;
                    mIv04.setImageResource(R.mipmap.complete);
                }


                break;

            case R.id.edit_03:
                // An empty edt03 shows a toast and returns before the flag changes, so the section
                // stays open; edt04 is not checked and may be saved empty.
                if (editContact) {

                    if (edt03.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "微信号不可为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    editContact();
                    editContact = false;
                    edt03.setFocusable(false);

                    edt04.setFocusable(false);
                    mIv11.setImageResource(R.mipmap.edit);
                } else {
                    // Both fields are unlocked; edt03 is unlocked last, so it is the one left
                    // holding focus.
                    makeEditable(edt04);
                    makeEditable(edt03);
                    editContact = true;
                    mIv11.setImageResource(R.mipmap.complete);
                }


                break;

            case R.id.edit_04:

                // The field is locked before editAwardIntro reads it; an emptied field gets its
                // placeholder back there and no post is sent.
                if (editAwardInfo) {
                    edt05.setFocusable(false);
                    mIv05.setImageResource(R.mipmap.edit);
                    editAwardInfo = false;
                    editAwardIntro();
                } else {
                    makeEditable(edt05);
                    // Clears the placeholder getIndexInfo shows for an empty award text, so the
                    // user starts from an empty field and the placeholder is not sent as the real
                    // value.
                    if (edt05.getText().toString().equals("暂无获奖信息~")) {
                        edt05.setText("");
                    }
                    mIv05.setImageResource(R.mipmap.complete);
                    editAwardInfo = true;

                }


                break;

            case R.id.edit_05:

                // Same toggle as the award section: editPhotoBasic restores the placeholder for an
                // empty field instead of posting it.
                if (editPhotoInfo) {
                    editPhotoBasic();
                    edt06.setFocusable(false);
                    editPhotoInfo = false;
                    mIv06.setImageResource(R.mipmap.edit);
                } else {
                    editPhotoInfo = true;
                    makeEditable(edt06);
                    if (edt06.getText().toString().equals("暂无摄影师资料~")) {
                        edt06.setText("");
                    }
                    mIv06.setImageResource(R.mipmap.complete);
                }


                break;

            case R.id.edit_06:

                // This section has no text field: while editSimpleInfo is true, tv_01 and tv_02
                // open the pickers, and leaving the section posts whatever tv01 and tv02 show
                // through editAddress.
                if (editSimpleInfo) {
                    editSimpleInfo = false;
                    mIv07.setImageResource(R.mipmap.edit);
                    editAddress();
                } else {
                    editSimpleInfo = true;
                    mIv07.setImageResource(R.mipmap.complete);
                }


                break;
            case R.id.edit_07:

                if (editModelInfo) {
                    // The fields are checked in the order height, weight, chest, waist, hip, shoe
                    // size, eye colour and hair colour, as editModelInfo sends them; the first
                    // empty one shows a toast and returns, keeping the flag set and all eight
                    // fields unlocked.
                    if (edt07.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "身高不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edt08.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "体重不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edt09.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "胸围不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edt10.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "腰围不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edt11.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "臀围不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edt12.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "鞋号不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edt13.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "眼睛颜色不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (edt14.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), "头发颜色不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // editModelInfo reads all eight texts while building the post, so locking the
                    // fields afterwards does not change what is sent.
                    editModelInfo();
                    edt07.setFocusable(false);

                    edt08.setFocusable(false);

                    edt09.setFocusable(false);

                    edt10.setFocusable(false);

                    edt11.setFocusable(false);

                    edt12.setFocusable(false);

                    edt13.setFocusable(false);

                    edt14.setFocusable(false);

                    mIv08.setImageResource(R.mipmap.edit);
                    editModelInfo = false;


                } else {

                    editModelInfo = true;
                    makeEditable(edt07);
                    makeEditable(edt08);
                    makeEditable(edt09);
                    makeEditable(edt10);
                    makeEditable(edt11);
                    makeEditable(edt12);
                    makeEditable(edt13);
                    makeEditable(edt14);
                    mIv08.setImageResource(R.mipmap.complete);

                }

                break;
            case R.id.edit_08:

                if (editTag) {
                    // finishEditTag returns true when either list ended with no pick; the break
                    // then leaves editTag set, the complete icon shown and both grids still
                    // editable.
                    if (finishEditTag()) return;
                    editTag = false;

                    mIv09.setImageResource(R.mipmap.edit);

                    mStyleRvAdapter.setClickable(false);
                    mTypeRvAdapter.setClickable(false);
                } else {
                    editTag = true;

                    mIv09.setImageResource(R.mipmap.complete);

                    // The tags become clickable when editPersonTag's replies have filled the lists
                    // that the click callbacks index.
                    editPersonTag();
                }

                break;
            case R.id.edit_09:

                if (editExp) {
                    edt15.setFocusable(false);
                    editExp = false;
                    editWorkIntro();
                    mIv10.setImageResource(R.mipmap.edit);
                } else {
                    editExp = true;

                    if (edt15.getText().toString().equals("暂无工作经验~")) {
                        edt15.setText("");
                    }

                    mIv10.setImageResource(R.mipmap.complete);
                    makeEditable(edt15);
                }


                break;


            case R.id.edit_10:
                if (editModelState) {


                    // Drops every entry that is not selected; the click callback keeps exactly one
                    // selected, so one entry remains and sits at index 0.
                    Iterator<ModelStateBean> iterator = stateBeans.iterator();

                    while (iterator.hasNext()) {

                        ModelStateBean modelStateBean = iterator.next();

                        if (modelStateBean.getIsSelected() != true) {
                            iterator.remove();
                        }

                    }

                    // The kept entry is unselected only for display, matching how getIndexInfo
                    // shows a saved state; editModelState then sends the text of this same entry.
                    stateBeans.get(0).setIsSelected(false);

                    modelStateRvAdapter.setStateBeans(stateBeans);
                    modelStateRvAdapter.setClickable(false);

                    editModelState();
                    iv12.setImageResource(R.mipmap.edit);
                    editModelState = false;
                } else {
                    // Rebuilds the two choices with the current state preselected: an empty list,
                    // or a first entry equal to the first choice's text, selects index 0; any
                    // other saved state selects index 1.
                    modelStateRvAdapter.setClickable(true);
                    iv12.setImageResource(R.mipmap.complete);
                    ModelStateBean modelStateBean;
                    if (stateBeans.isEmpty() || stateBeans.get(0).getModelState().equals("自由模特")) {
                        stateBeans.clear();
                        for (int i = 0; i < 2; i++) {
                            modelStateBean = new ModelStateBean();
                            if (i == 0) {
                                modelStateBean.setIsSelected(true);
                                modelStateBean.setModelState("自由模特");
                            } else {
                                modelStateBean.setIsSelected(false);
                                modelStateBean.setModelState("签约模特");
                            }
                            stateBeans.add(modelStateBean);
                        }
                    } else {
                        stateBeans.clear();
                        for (int i = 0; i < 2; i++) {
                            modelStateBean = new ModelStateBean();
                            if (i == 0) {
                                modelStateBean.setIsSelected(false);
                                modelStateBean.setModelState("自由模特");
                            } else {
                                modelStateBean.setIsSelected(true);
                                modelStateBean.setModelState("签约模特");
                            }
                            stateBeans.add(modelStateBean);
                        }
                    }


                    modelStateRvAdapter.setStateBeans(stateBeans);
                    modelStateRvAdapter.setClickable(true);

                    editModelState = true;
                }
                break;


            case R.id.tv_01:
                // The country picker opens only while the address section is in edit mode; its
                // answer is handled under RQUEST_COUNTRY.
                if (editSimpleInfo) {
                    Intent intent = new Intent(getContext(), SelectCountryActivity.class);
                    startActivityForResult(intent, RQUEST_COUNTRY);
                } else {
                    return;
                }
                break;

            case R.id.tv_02:
                if (editSimpleInfo) {
                    // The area picker opens only while editing and only when tv01 holds the one
                    // country that onActivityResult pairs with the city prompt; for any other
                    // country tv02 keeps the text set by the country result.
                    if (tv01.getText().toString().equals("中国")) {
                        Intent intent1 = new Intent(getContext(), ChooseAreaActivity.class);
                        startActivityForResult(intent1, REQUEST_AREA);
                    } else {
                        return;
                    }
                } else {
                    return;
                }

                break;

            case R.id.edit_12:
                // Same toggle as the work section, using edt16 and editCompanyName; the branch
                // below clears the field only when it holds exactly the text in its equals check.
                if (editCompanyName) {
                    edt16.setFocusable(false);
                    editCompanyName = false;
                    editCompanyName();
                    iv14.setImageResource(R.mipmap.edit);
                } else {

                    editCompanyName = true;

                    if (edt16.getText().toString().equals("暂无工作经验~")) {
                        edt16.setText("");
                    }

                    iv14.setImageResource(R.mipmap.complete);
                    makeEditable(edt16);
                }
                break;
            case R.id.report_iv:

                // Reporting oneself is refused with a toast; any other uid opens the report screen
                // for that user.
                if (BaseApplication.basePreferences.getUid().equals(uid)) {
                    UtilToast.show("不能举报自己哟");
                } else {

                    ReportActivity.toReport(getContext(), uid);

                }
                break;

            // Request code 100 must match the @PermissionSuccess and @PermissionFail methods
            // below, which PermissionGen calls with the outcome.
            case R.id.click_look_ll:
                //申请读取手机状态权限
                PermissionGen.needPermission(this, 100, new String[]{Manifest.permission.READ_PHONE_STATE});


                break;



        }
    }

    @PermissionSuccess(requestCode = 100)
    public void requestSuccess() {


        new GetContactAsyPost(new AsyCallBack<GetContactAsyPost.GetContactInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, final GetContactAsyPost.GetContactInfo getContactInfo) throws Exception {
                super.onSuccess(toast, type, o, getContactInfo);

                DeleteDialog deleteDialog = new DeleteDialog(getContext(), new DialogListener() {
                    @Override
                    public void affirm(String msg) {
                        super.affirm(msg);
                        // A positive price starts a payment for the returned order: the message
                        // "alipay" picks the Alipay route, any other message the WeChat route,
                        // which first hands the order number and its origin to WXPayEntryActivity.
                        // A price of zero or less swaps the button for the contact block at once.
                        // Example: price "5" parses to 5.0 and pays, price "0" reveals directly; a
                        // price that is not a number makes Double.valueOf throw.
                        if (Double.valueOf(getContactInfo.getData().getPrice()) > 0) {

                            if (msg.equals("alipay")) {
                                PayUtils.payByALi(getContext(), getContactInfo.getData().getOrder_no(), "contact");
                            } else {
                                WXPayEntryActivity.setParams(getContactInfo.getData().getOrder_no(), MyUtils.FROM_INDEX);
                                PayUtils.payByWx(getContext(), getContactInfo.getData().getOrder_no());
                            }
                        } else {
                            contactLl.setVisibility(View.VISIBLE);
                            clickLl.setVisibility(View.GONE);
                        }
                    }
                }, Double.valueOf(getContactInfo.getData().getPrice()) > 0 ? 1 : 3, Double.valueOf(getContactInfo.getData().getPrice()) > 0 ? "查看联系方式收费" + getContactInfo.getData().getPrice() + "元" : "您可免费查看");
                deleteDialog.show();
            }

            @Override
            public void onFail(String fail, int type, Object o) throws Exception {
                super.onFail(fail, type, o);
                Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
            }
        }).setUid(BaseApplication.basePreferences.getUid()).setUserId(uid).execute(false);


    }

    @PermissionFail(requestCode = 100)
    public void onRequestFailed() {

        Toast.makeText(getContext(), "请授予权限后重试", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RQUEST_COUNTRY && resultCode == Activity.RESULT_OK) {
            String country = data.getStringExtra("country");
            // Any country other than the one with city data gets "无" as its city, which
            // editAddress would send as is; picking that country resets tv02 to the prompt until
            // REQUEST_AREA returns a province.
            if (!country.equals("中国")) {
                tv02.setText("无");
            } else {
                tv02.setText("请选择城市");
            }
            tv01.setText(country);
        } else if (requestCode == REQUEST_HEAD && resultCode == Activity.RESULT_OK) {
            // Uploads the image at path for the signed-in user and, once the reply arrives, loads
            // the returned avatar path after a fixed server prefix into iv01 as a circular bitmap;
            // no failure handler is overridden here.
            String path = data.getStringExtra("path");
            new EditHeadImgAsyPost(new AsyCallBack<EditHeadImgAsyPost.HeadImgInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, EditHeadImgAsyPost.HeadImgInfo headImgInfo) throws Exception {
                    super.onSuccess(toast, type, o, headImgInfo);

                    Glide.with(getContext()).load("http://app-server.example/Api/" + headImgInfo.getData().getAvatar())
                            .asBitmap().into(new BitmapImageViewTarget(iv01) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv01.setImageDrawable(circularBitmapDrawable);
                        }
                    });

                }
            }).setUserId(BaseApplication.basePreferences.getUid()).setImg(path).execute(false);
        } else if (requestCode == REQUEST_AREA && resultCode == Activity.RESULT_OK) {

            // The province extra from the area picker becomes the city text that editAddress later
            // sends.
            tv02.setText(data.getStringExtra("province"));

        }
    }

    @Override
    public View getScrollableView() {
        return rootView1;
    }

    /**
     * Reacts to the "contact_success" broadcast: a result extra equal to "success" swaps the
     * button for the contact block, anything else shows a failure toast. A missing result extra
     * gives null from getStringExtra and equals then throws.
     */
    public class ContactSuccessReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {



            if(intent.getStringExtra("result").equals("success")){
                clickLl.setVisibility(View.GONE);
                contactLl.setVisibility(View.VISIBLE);
            }else {

                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * Fetches uid's profile as seen by the signed-in user and fills every section from the reply.
     * It also rebuilds the saved tag lists and the model state and sets both tag grids
     * unclickable, so a reload while a section is open replaces what that section's lists hold.
     */
    private void getIndexInfo() {
        new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, UserIndexAsyPost.UserIndexInfo userIndexInfo) throws Exception {
                super.onSuccess(toast, type, o, userIndexInfo);

                UserIndexAsyPost.UserIndexInfo.DataBean data = userIndexInfo.getData();

                // The avatar path is appended to a fixed server prefix and drawn as a circular
                // bitmap in iv01.
                Glide.with(getContext()).load("http://app-server.example/Api/" + data.getAvatar()).asBitmap().into(new BitmapImageViewTarget(iv01) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv01.setImageDrawable(circularBitmapDrawable);
                    }
                });

                edt01.setText(data.getUsername());


                // A sex value of "1" picks one icon; any other value, including an empty one,
                // picks the other.
                iv02.setImageResource(data.getSex().equals("1") ? R.mipmap.mine_man : R.mipmap.mine_women);
                edt02.setText(data.getIntro());

                edt03.setText(data.getMSN());
                edt04.setText(data.getTelephone());
                idTv.setText("ID: " + data.getNo());

                // Empty texts are replaced by placeholder strings; the edit branches compare
                // against such exact strings to clear them, and the save methods put one back when
                // a field is left empty.
                if (data.getCompany().isEmpty()) {
                    edt16.setText("暂无公司名称~");
                } else {
                    edt16.setText(data.getCompany());
                }


                if (data.getAward_intro().isEmpty()) {
                    edt05.setText("暂无获奖信息~");
                } else {
                    edt05.setText(data.getAward_intro());
                }

                if (data.getBasic().isEmpty()) {
                    edt06.setText("暂无摄影师资料~");
                } else {
                    edt06.setText(data.getBasic());
                }

                tv01.setText(data.getCountry());
                tv02.setText(data.getCity());

                if (data.getWork_intro().isEmpty()) {
                    edt15.setText("暂无工作经验~");
                } else {
                    edt15.setText(data.getWork_intro());
                }

                // With no basic_info in the reply the eight body fields keep whatever text they
                // held before.
                if (data.getBasic_info() != null) {
                    edt07.setText(data.getBasic_info().getHeight());
                    edt08.setText(data.getBasic_info().getWeight());
                    edt09.setText(data.getBasic_info().getChestline());
                    edt10.setText(data.getBasic_info().getWaistline());
                    edt11.setText(data.getBasic_info().getHipline());
                    edt12.setText(data.getBasic_info().getShoe_size());
                    edt13.setText(data.getBasic_info().getEye_color());
                    edt14.setText(data.getBasic_info().getHair_color());
                }

                // A saved state becomes one unselected entry; an empty state leaves stateBeans as
                // it was.
                if (!data.getModel_state().isEmpty()) {
                    stateBeans.clear();
                    ModelStateBean bean = new ModelStateBean();
                    if (data.getModel_state().equals("自由模特")) {
                        bean.setIsSelected(false);
                        bean.setModelState("自由模特");
                    } else {
                        bean.setIsSelected(false);
                        bean.setModelState("签约模特");
                    }
                    stateBeans.add(bean);

                    modelStateRvAdapter.setStateBeans(stateBeans);
                }


                chooseTypeList.clear();


                chooseStyleList.clear();

                // Flag "1" shows the contact button and hides the contact block, flag "0" and any
                // other value hide the button.
                if (data.getFlag().equals("0")) {

                    clickLl.setVisibility(View.GONE);

                } else if (data.getFlag().equals("1")) {

                    clickLl.setVisibility(View.VISIBLE);
                    contactLl.setVisibility(View.INVISIBLE);

                } else {
                    clickLl.setVisibility(View.GONE);

                }


                // style_list fills chooseStyleList, shown by mTypeRvAdapter, and type_list fills
                // chooseTypeList, shown by mStyleRvAdapter; every entry starts unselected so the
                // read-only grids show plain tags.
                for (UserIndexAsyPost.UserIndexInfo.DataBean.StyleListBean bean : data.getStyle_list()) {


                    ChooseStyleBean chooseStyleBean = new ChooseStyleBean();
                    chooseStyleBean.setName(bean.getClassname());
                    chooseStyleBean.setId(bean.getId());
                    chooseStyleBean.setSelected(false);
                    chooseStyleList.add(chooseStyleBean);
                }

                for (UserIndexAsyPost.UserIndexInfo.DataBean.StyleListBean bean : data.getType_list()) {

                    ChooseStyleBean chooseStyleBean = new ChooseStyleBean();
                    chooseStyleBean.setName(bean.getClassname());
                    chooseStyleBean.setId(bean.getId());
                    chooseStyleBean.setSelected(false);
                    chooseTypeList.add(chooseStyleBean);

                }

                mTypeRvAdapter.setStyleBeans(chooseStyleList);
                mStyleRvAdapter.setStyleBeans(chooseTypeList);
                mStyleRvAdapter.setClickable(false);
                mTypeRvAdapter.setClickable(false);
                mIndexEvluateRvAdapter.setAttrBeans(data.getAttr_list());
                if (mOnGetUserDataCallBack != null) {
                    mOnGetUserDataCallBack.getUserInfo(data.getLike(), data.getFollow(), data.getFans(), data.getIs_follow(), data.getPicurl());
                }


            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
            }
        }).setUserId(uid).setUid(BaseApplication.basePreferences.getUid()).execute(false);
    }


    /**
     * setFocusable(false) also turns off focus in touch mode, so both are turned back on here. In
     * touch mode the early requestFocus cannot take focus while focusableInTouchMode is still off;
     * the final requestFocusFromTouch, after it is set, is what gives the field focus there.
     */
    private void makeEditable(EditText editText) {
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocusFromTouch();
    }

    /**
     * Posts edt01's text as the signed-in user's name; neither the reply nor a failure is shown to
     * the user.
     */
    private void editName() {
        new EditUserNameAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);

            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).setUsername(edt01.getText().toString()).execute(false);
    }

    /**
     * Posts edt03 as the MSN value and edt04 as the telephone for the signed-in user; a failure
     * message is toasted, but the caller has already locked both fields.
     */
    private void editContact() {
        new EditContactAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);
            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
                Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
            }
        }).setMSN(edt03.getText().toString()).setTelephone(edt04.getText().toString()).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
    }

    /**
     * An empty award text gets its placeholder back and nothing is posted; any other text is
     * posted as award_intro.
     */
    private void editAwardIntro() {
        if (edt05.getText().toString().isEmpty()) {
            edt05.setText("暂无获奖信息~");
            return;
        }
        new EditAwardIntroAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);
            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).setAward_intro(edt05.getText().toString()).execute(false);
    }


    /**
     * An empty work text gets its placeholder back and nothing is posted; any other text is posted
     * as work_intro.
     */
    private void editWorkIntro() {
        if (edt15.getText().toString().isEmpty()) {
            edt15.setText("暂无工作经验~");
            return;
        }
        new EditWorkIntroAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);

            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).setWork_intro(edt15.getText().toString()).execute(false);
    }

    /**
     * Only people_type "1" requires a non-empty intro; other types may post an empty text. On
     * success the message from the server reply is toasted.
     */
    private void editIntro() {
        if (people_type.equals("1")) {
            if (edt02.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "个性签名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        new EditIntroAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);
                Toast.makeText(getContext(), baseBean.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String fail, int type, Object o) throws Exception {
                super.onFail(fail, type, o);
            }
        }).setIntro(edt02.getText().toString()).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
    }

    /**
     * Posts edt06 through EditBasicInfoAsyPost with only the basic text set, the same post class
     * editModelInfo fills with body fields; an empty field gets its placeholder back instead.
     */
    private void editPhotoBasic() {
        if (edt06.getText().toString().isEmpty()) {
            edt06.setText("暂无摄影师资料~");
            return;
        }
        new EditBasicInfoAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);

            }

            @Override
            public void onFail(String fail, int type, Object o) throws Exception {
                super.onFail(fail, type, o);
            }
        }).setBasic(edt06.getText().toString()).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
    }

    /**
     * Sends all eight body fields in one post for the signed-in user; the edit_07 branch has
     * already refused any empty one.
     */
    private void editModelInfo() {
        new EditBasicInfoAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);

            }

            @Override
            public void onFail(String fail, int type, Object o) throws Exception {
                super.onFail(fail, type, o);
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .setHeight(edt07.getText().toString())
                .setWeight(edt08.getText().toString())
                .setChestline(edt09.getText().toString())
                .setWaistline(edt10.getText().toString())
                .setHipline(edt11.getText().toString())
                .setShoe_size(edt12.getText().toString())
                .setEye_color(edt13.getText().toString())
                .setHair_color(edt14.getText().toString()).execute(false);
    }

    /**
     * Sends the state text of stateBeans' first entry; the edit_10 branch has trimmed the list to
     * the chosen entry before calling this, and on an empty list get(0) would throw.
     */
    private void editModelState() {
        new EditModelStateAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);
            }

            @Override
            public void onFail(String fail, int type, Object o) throws Exception {
                super.onFail(fail, type, o);
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .setModel_state(stateBeans.get(0).getModelState()).execute(false);
    }

    private void editPersonTag() {
        // Starts two independent catalogue requests for people_type: attr_type "2" fills
        // editStyleList for mTypeRvAdapter and attr_type "1" fills editTypeList for
        // mStyleRvAdapter. Replies may arrive in either order; each marks the catalogue entries
        // whose id is in the matching saved list, so the grid opens with the current tags ticked.
        StyleListAsyPost styleListAsyPost = new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, StyleListAsyPost.StyleListInfo styleListInfo) throws Exception {
                super.onSuccess(toast, type, o, styleListInfo);
                editStyleList.clear();
                for (StyleBean bean : styleListInfo.getData()) {
                    ChooseStyleBean chooseStyleBean = new ChooseStyleBean();
                    chooseStyleBean.setName(bean.getClassname());
                    chooseStyleBean.setId(bean.getId());
                    chooseStyleBean.setSelected(false);
                    // Example: saved ids "4" and "6" against catalogue ids "2", "4", "6" mark the
                    // second and third entries selected and leave the first unselected.
                    if (chooseStyleList != null && chooseStyleList.size() > 0) {
                        for (int i = 0; i < chooseStyleList.size(); i++) {
                            if (bean.getId().equals(chooseStyleList.get(i).getId())) {
                                chooseStyleBean.setSelected(true);
                                break;
                            }
                        }
                    }
                    editStyleList.add(chooseStyleBean);
                }

                mTypeRvAdapter.setStyleBeans(editStyleList);
                // editTag is read when the reply arrives, so a section closed before then leaves
                // the grid unclickable.
                mTypeRvAdapter.setClickable(editTag);

            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
                Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
            }
        }).setPeople_type(people_type).setAttr_type("2");

        styleListAsyPost.execute(false);

        StyleListAsyPost styleListAsyPost1 = new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, StyleListAsyPost.StyleListInfo styleListInfo) throws Exception {
                super.onSuccess(toast, type, o, styleListInfo);
                editTypeList.clear();
                for (StyleBean bean : styleListInfo.getData()) {
                    ChooseStyleBean chooseStyleBean = new ChooseStyleBean();
                    chooseStyleBean.setName(bean.getClassname());
                    chooseStyleBean.setId(bean.getId());
                    chooseStyleBean.setSelected(false);
                    // Same matching as the style reply, against chooseTypeList; an empty saved
                    // list leaves every catalogue entry unselected.
                    if (chooseTypeList != null) {
                        for (int i = 0; i < chooseTypeList.size(); i++) {
                            if (bean.getId().equals(chooseTypeList.get(i).getId())) {
                                chooseStyleBean.setSelected(true);
                                break;
                            }
                        }
                    }
                    editTypeList.add(chooseStyleBean);
                }

                mStyleRvAdapter.setStyleBeans(editTypeList);
                mStyleRvAdapter.setClickable(editTag);

            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
                Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
            }
        }).setPeople_type(people_type).setAttr_type("1");
        styleListAsyPost1.execute(false);


    }

    private void editAddress() {
        // Posts the country and city exactly as tv01 and tv02 display them, including a prompt or
        // "无" if that is what they hold.
        new EditAddressAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);

            }

            @Override
            public void onFail(String fail, int type, Object o) throws Exception {
                super.onFail(fail, type, o);
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).setCountry(tv01.getText().toString()).setCity(tv02.getText().toString()).execute(false);
    }

    private void editCompanyName() {

        // An empty company text gets a placeholder back and nothing is posted; any other text is
        // posted as the company.
        if (edt16.getText().toString().isEmpty()) {
            edt16.setText("暂无公司信息");
            return;
        }
        new EditCompanyNameAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);


            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
            }
        }).setCompany(edt16.getText().toString()).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
    }

    /**
     * Turns the catalogue selections into the saved lists, checks that both kept at least one tag,
     * resets the grids to the read-only view and posts the ids. Returns true to keep the section
     * in edit mode when a check fails, false after posting.
     */
    private boolean finishEditTag() {


        // A catalogue that has not arrived is empty, so the matching saved list is left as it was
        // and its old tags are kept and sent again.
        if (editStyleList.size() > 0) {
            chooseStyleList.clear();
            for (ChooseStyleBean bean : editStyleList
                    ) {
                if (bean.isSelected()) {
                    // The saved lists take the catalogue objects themselves, so a flag changed
                    // through one list also shows in the other.
                    chooseStyleList.add(bean);
                }
            }
        }

        if (editTypeList.size() > 0) {
            chooseTypeList.clear();
            for (ChooseStyleBean bean : editTypeList
                    ) {
                if (bean.isSelected()) {
                    chooseTypeList.add(bean);
                }
            }
        }


        // No pick from editStyleList: the toast is shown, the kept picks are re-marked in
        // editTypeList, and both grids are redrawn from the catalogues so the user can keep
        // choosing.
        if (chooseStyleList.size() == 0) {
            Toast.makeText(getContext(), "至少选择一个类型", Toast.LENGTH_SHORT).show();
            if (chooseTypeList.size() != 0) {
                for (int i = 0; i < chooseTypeList.size(); i++) {
                    for (int j = 0; j < editTypeList.size(); j++) {
                        if (editTypeList.get(j).getId().equals(chooseTypeList.get(i).getId())) {
                            editTypeList.get(j).setSelected(true);
                        }
                    }
                }
            }
            mStyleRvAdapter.setStyleBeans(editTypeList);
            mTypeRvAdapter.setStyleBeans(editStyleList);
            return true;
        }
        // No pick from editTypeList: the same recovery with the lists swapped, re-marking the kept
        // picks in editStyleList.
        if (chooseTypeList.size() == 0) {
            Toast.makeText(getContext(), "至少选择一个风格", Toast.LENGTH_SHORT).show();
            if (chooseStyleList.size() != 0) {
                for (int i = 0; i < chooseStyleList.size(); i++) {
                    for (int j = 0; j < editStyleList.size(); j++) {
                        if (editStyleList.get(j).getId().equals(chooseStyleList.get(i).getId())) {
                            editStyleList.get(j).setSelected(true);
                        }
                    }
                }
            }
            mStyleRvAdapter.setStyleBeans(editTypeList);
            mTypeRvAdapter.setStyleBeans(editStyleList);


            return true;
        }


        // The flags are cleared because the grids now show the saved lists in read-only form;
        // since the objects are shared, this also clears them in the catalogue lists.
        for (ChooseStyleBean bean : chooseStyleList
                ) {
            bean.setSelected(false);
        }
        for (ChooseStyleBean bean : chooseTypeList
                ) {
            bean.setSelected(false);
        }

        mTypeRvAdapter.setStyleBeans(chooseStyleList);


        mStyleRvAdapter.setStyleBeans(chooseTypeList);
        //拼接ID

        String style_id = "";
        String type_id = "";

        // Joins the ids with commas and no trailing comma: ids "3", "7", "9" give "3," then "3,7,"
        // and at the last index "3,7,9"; an empty list would give an empty string, which the
        // checks above rule out.
        for (int i = 0; i < chooseStyleList.size(); i++) {

            if (i == chooseStyleList.size() - 1) {
                style_id = style_id + chooseStyleList.get(i).getId();
                break;
            }

            style_id = style_id + chooseStyleList.get(i).getId() + ",";
        }


        for (int i = 0; i < chooseTypeList.size(); i++) {

            if (i == chooseTypeList.size() - 1) {
                type_id = type_id + chooseTypeList.get(i).getId();
                break;
            }

            type_id = type_id + chooseTypeList.get(i).getId() + ",";
        }

        // Type ids go to EditTypeAsyPost and style ids to EditStyleAsyPost as two independent
        // requests, and neither callback overrides a handler; the saved lists have already been
        // replaced locally before either reply.
        new EditTypeAsyPost(new AsyCallBack<BaseBean>() {

        }).setUserId(BaseApplication.basePreferences.getUid()).setType(type_id).execute(false);
        new EditStyleAsyPost(new AsyCallBack<BaseBean>() {

        }).setUserId(BaseApplication.basePreferences.getUid()).setStyle(style_id).execute(false);


        return false;
    }

}
