/*
 * Collects and submits the profile a user needs for model or photographer certification.
 * toCompleteInfo opens the screen with a "type" extra. initView reads that extra and hides the
 * cards that don't apply. initData sets up two four-column choice grids and a two-option state
 * row, then requests the current profile and the style and type lists. bindEvent makes the state
 * row single-choice, and the avatar, country and area pickers report back through onActivityResult
 * by request code. Tapping the title's right side runs UpLoadUserInfo, which checks fields in a
 * fixed order, stops at the first gap with a toast, and otherwise posts everything and closes on
 * success.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.activity.register.ChooseAreaActivity;
import com.lc.model.adapter.recyclerview.IndexStyleRvAdapter;
import com.lc.model.adapter.recyclerview.ModelStateRvAdapter;
import com.lc.model.bean.BaseBean;
import com.lc.model.bean.ChooseStyleBean;
import com.lc.model.bean.ModelStateBean;
import com.lc.model.bean.StyleBean;
import com.lc.model.conn.ApproveInfoAsyPost;
import com.lc.model.conn.StyleListAsyPost;
import com.lc.model.conn.UserIndexAsyPost;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ModelCompleteActivity extends BaseActivity {


    /**
     * ButterKnife fills these views in findView. They are null until then, so initView, initData
     * and bindEvent must not run before findView.
     */
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_ll)
    LinearLayout titleRightLl;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.edt_01)
    EditText edt01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.edt_02)
    EditText edt02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.edt_03)
    EditText edt03;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.edt_04)
    EditText edt04;
    @BindView(R.id.ll_05)
    LinearLayout ll05;
    @BindView(R.id.card_02)
    CardView card02;
    @BindView(R.id.edt_05)
    EditText edt05;
    @BindView(R.id.card_03)
    CardView card03;
    @BindView(R.id.edt_06)
    EditText edt06;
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
    @BindView(R.id.model_state_rv)
    RecyclerView modelStateRv;
    @BindView(R.id.card_04)
    CardView card04;
    @BindView(R.id.edt_15)
    EditText edt15;
    @BindView(R.id.card_05)
    CardView card05;
    @BindView(R.id.edt_16)
    EditText edt16;
    @BindView(R.id.rv_01)
    RecyclerView rv01;
    @BindView(R.id.rv_02)
    RecyclerView rv02;
    @BindView(R.id.sign_iv)
    ImageView signIv;

    /**
     * Both grids use the same adapter class. mTypeRvAdapter backs rv01 with the attr_type "1"
     * list, and mStyleRvAdapter backs rv02 with the attr_type "2" list.
     */
    private IndexStyleRvAdapter mTypeRvAdapter;
    private IndexStyleRvAdapter mStyleRvAdapter;
    /**
     * Every branch here compares only against "model", so any other value takes the photographer
     * path in layout, style requests and validation, and is sent unchanged as check_type.
     */
    private String type;
    /**
     * Request codes that let onActivityResult tell the avatar, country and area pickers apart; the
     * three values must stay distinct.
     */
    private int REQUEST_ICON = 10;
    /**
     * Path string returned by the avatar picker; it is appended to the media base address for
     * display.
     */
    private String iconUrl;
    private int sex = 1;//1=男,2=女

    /**
     * Filled from the two list requests. The grid click callbacks flip each bean's selected flag
     * in place, and UpLoadUserInfo reads the flags at submit time.
     */
    private List<ChooseStyleBean> mChooseStyleBeans = new ArrayList<>();
    private List<ChooseStyleBean> mChooseTypeBeans = new ArrayList<>();
    /**
     * Scratch lists that UpLoadUserInfo rebuilds from the selected flags on each submit; they are
     * created in initData, which must therefore run before the first submit.
     */
    private List<ChooseStyleBean> selectStyleList;
    private List<ChooseStyleBean> selectTypeList;

    private int REQUEST_COUNTRY = 100;
    private int REQUEST_AREA = 110;
    private LinearLayoutManager linearLayoutManager;
    private List<ModelStateBean> stateBeans = new ArrayList<>();
    private ModelStateRvAdapter stateRvAdapter;
    /**
     * For models it starts as "" and stays empty until a state row is tapped, which blocks
     * submission. On the photographer path it is never assigned before a tap and is sent as it
     * stands.
     */
    private String stateResult;
    /**
     * Avatar path that is submitted. It is first taken from the profile response and then replaced
     * by any path the avatar picker returns.
     */
    private String imgPath;

    /**
     * Entry point that carries the role as the "type" extra, which initView and the later requests
     * depend on.
     */
    public static void toCompleteInfo(Context context, String type) {
        context.startActivity(new Intent(context, ModelCompleteActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_complete);
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The extra must be present, because the equals call below dereferences it and
        // getUserStyle and UpLoadUserInfo compare it again. initView has to run before initData
        // for that reason.
        type = getIntent().getStringExtra("type");

        titleRightTv.setText("完成");
        // The model path hides card03. The photographer path hides card02 and card04 and shows
        // card05, whose edt16 field is the only photographer-specific required field.
        if (type.equals("model")) {
            card03.setVisibility(View.GONE);
            titleTv.setText("模特认证");
            // The empty string is the "nothing chosen" marker that the model validation tests with
            // isEmpty.
            stateResult = "";
            signIv.setImageResource(R.mipmap.personal_sign);
        } else {
            card02.setVisibility(View.GONE);
            card04.setVisibility(View.GONE);
            titleTv.setText("摄影师认证");
            card05.setVisibility(View.VISIBLE);
            signIv.setImageResource(R.mipmap.personal_sign_not_red);
        }

    }

    @Override
    public void initData() {
        // Four-column grid with vertical scrolling turned off, so dragging on it never scrolls the
        // grid itself; rv02 below gets the same setup.
        rv01.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv02.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTypeRvAdapter = new IndexStyleRvAdapter(context);
        mStyleRvAdapter = new IndexStyleRvAdapter(context);
        rv01.setAdapter(mTypeRvAdapter);
        rv02.setAdapter(mStyleRvAdapter);
        // Both calls are asynchronous. The adapters are attached first so the callbacks can hand
        // them the filled lists when responses arrive; until then the grids are empty.
        getUserData();
        getUserStyle();
        mTypeRvAdapter.setClickable(true);
        mStyleRvAdapter.setClickable(true);
        mTypeRvAdapter.setOnClickCallBack(new IndexStyleRvAdapter.OnClickCallBack() {
            @Override
            public void onClickItem(int position) {
                // Toggles the flag on the bean at the tapped position in mChooseTypeBeans. That is
                // the list UpLoadUserInfo scans, so a tap becomes a selection at submit time.
                if (mChooseTypeBeans.get(position).isSelected()) {
                    mChooseTypeBeans.get(position).setSelected(false);
                } else {
                    mChooseTypeBeans.get(position).setSelected(true);
                }
            }
        });
        mStyleRvAdapter.setOnClickCallBack(new IndexStyleRvAdapter.OnClickCallBack() {
            @Override
            public void onClickItem(int position) {
                // Same toggle for the style grid, acting on mChooseStyleBeans.
                if (mChooseStyleBeans.get(position).isSelected()) {
                    mChooseStyleBeans.get(position).setSelected(false);
                } else {
                    mChooseStyleBeans.get(position).setSelected(true);
                }
            }
        });

        selectStyleList = new ArrayList<>();
        selectTypeList = new ArrayList<>();
        // Horizontal row with scrolling disabled, used for the two model-state options.
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        // Builds exactly two state entries, index 0 and index 1, both unselected, so a model must
        // tap one before submission passes. Each entry's label text becomes stateResult.
        for (int i = 0; i < 2; i++) {
            ModelStateBean bean = new ModelStateBean();
            if (i == 0) {
                bean.setModelState("自由模特");
                bean.setIsSelected(false);
            } else {
                bean.setModelState("签约模特");
                bean.setIsSelected(false);

            }
            stateBeans.add(bean);
        }
        stateRvAdapter = new ModelStateRvAdapter(context);
        modelStateRv.setLayoutManager(linearLayoutManager);
        modelStateRv.setAdapter(stateRvAdapter);
        stateRvAdapter.setStateBeans(stateBeans);
        stateRvAdapter.setClickable(true);


    }

    private void getUserStyle() {
        // Style request: attr_type "2", with people_type "1" for models and "2" otherwise. The
        // list is cleared before refilling, so a second response replaces entries rather than
        // duplicating them, and every item starts unselected.
        new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, StyleListAsyPost.StyleListInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                mChooseStyleBeans.clear();
                for (StyleBean bean : info.getData()) {
                    ChooseStyleBean chooseStyleBean = new ChooseStyleBean();
                    chooseStyleBean.setName(bean.getClassname());
                    chooseStyleBean.setId(bean.getId());
                    chooseStyleBean.setSelected(false);
                    mChooseStyleBeans.add(chooseStyleBean);
                }
                mStyleRvAdapter.setStyleBeans(mChooseStyleBeans);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure the server's message is shown and the style grid stays as it was.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).setPeople_type(type.equals("model") ? "1" : "2").setAttr_type("2").execute(false);

        // Type request, mirroring the style request with attr_type "1"; it fills mChooseTypeBeans
        // and rv01.
        new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, StyleListAsyPost.StyleListInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                mChooseTypeBeans.clear();
                for (StyleBean bean : info.getData()) {
                    ChooseStyleBean chooseStyleBean = new ChooseStyleBean();
                    chooseStyleBean.setName(bean.getClassname());
                    chooseStyleBean.setId(bean.getId());
                    chooseStyleBean.setSelected(false);
                    mChooseTypeBeans.add(chooseStyleBean);
                }
                mTypeRvAdapter.setStyleBeans(mChooseTypeBeans);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).setPeople_type(type.equals("model") ? "1" : "2").setAttr_type("1").execute(false);
    }

    @Override
    public void bindEvent() {
        // Single-choice handling: every flag is cleared, the tapped one is set, and the row is
        // redrawn. stateResult takes that entry's label, which is the text later sent as
        // model_state. This relies on initData having created stateRvAdapter and stateBeans.
        stateRvAdapter.setCallBack(new ModelStateRvAdapter.OnClickCallBack() {
            @Override
            public void onClick(int position) {
                for (int i = 0; i < stateBeans.size(); i++) {
                    stateBeans.get(i).setIsSelected(false);
                }
                stateBeans.get(position).setIsSelected(true);
                stateRvAdapter.notifyDataSetChanged();
                stateResult = stateBeans.get(position).getModelState();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so a cancelled picker changes nothing.
        if (requestCode == REQUEST_ICON && resultCode == RESULT_OK) {
            iconUrl = data.getStringExtra("path");
            // Loads the picked avatar as a bitmap and wraps it in a circular
            // RoundedBitmapDrawable, replacing the square image the base target set a moment
            // earlier.
            Glide.with(context).load("http://files.example/media/Api/" + iconUrl).asBitmap().into(new BitmapImageViewTarget(iv02) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    iv02.setImageDrawable(circularBitmapDrawable);
                }
            });
            // Stored so the submission carries the newly picked avatar instead of the one from the
            // profile.
            imgPath = iconUrl;
        } else if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK) {
            String country = data.getStringExtra("country");
            // For a country other than the one matched here, the city text is set to a fixed
            // "none" text and the area picker stays locked. For the matched country it is set to
            // the prompt text, which the city check in UpLoadUserInfo treats as "not chosen".
            // Picking that country and submitting without choosing an area therefore fails that
            // check.
            if (!country.equals("中国")) {
                tv02.setText("无");
            } else {
                tv02.setText("请选择城市");
            }
            tv01.setText(country);
        } else if (requestCode == REQUEST_AREA && resultCode == RESULT_OK) {
            // The area picker's province becomes the city value that is shown and submitted.
            tv02.setText(data.getStringExtra("province"));
        }
    }

    /**
     * Click handler for the avatar, back, submit, two sex options, country and city views,
     * dispatched by view id.
     */
    @OnClick({R.id.iv_02, R.id.title_left_ll, R.id.title_right_ll, R.id.iv_03, R.id.iv_04, R.id.tv_01, R.id.tv_02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_02:
                Intent intent = new Intent(context, ChangeHeadIconActivity.class);
                // Opens the avatar picker with type "1"; its "path" result is handled under
                // REQUEST_ICON.
                intent.putExtra("type", "1");
                startActivityForResult(intent, REQUEST_ICON);
                break;
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_right_ll:
                //提交审核信息
                UpLoadUserInfo();
                break;
            case R.id.iv_03:
                // Swaps the two option icons and records the choice in sex, which is sent as "1"
                // or "2".
                iv03.setImageResource(R.mipmap.sex_select);
                iv04.setImageResource(R.mipmap.sex_unselected);
                sex = 1;
                break;
            case R.id.iv_04:
                iv03.setImageResource(R.mipmap.sex_unselected);
                iv04.setImageResource(R.mipmap.sex_select);
                sex = 2;
                break;
            case R.id.tv_01:
                startActivityForResult(new Intent(context, SelectCountryActivity.class), REQUEST_COUNTRY);
                break;
            case R.id.tv_02:
                // The area picker opens only when the country text is non-empty and equals the
                // matched country. Otherwise the tap does nothing and the city stays as
                // onActivityResult or the profile set it.
                if (!tv01.getText().toString().isEmpty()) {
                    if (tv01.getText().toString().equals("中国")) {
                        startActivityForResult(new Intent(context, ChooseAreaActivity.class), REQUEST_AREA);

                    }
                }
                break;
        }
    }

    /**
     * Prefills the form from the user's profile. onFail only calls the base handler, so on failure
     * the fields stay empty, sex stays 1 and imgPath stays unset.
     */
    private void getUserData() {
        new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, UserIndexAsyPost.UserIndexInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                // Kept as the submitted avatar unless the user picks a new one.
                imgPath = info.getData().getAvatar();
                Glide.with(context).load("http://files.example/media/Api/" + info.getData().getAvatar()).asBitmap().into(new BitmapImageViewTarget(iv02) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv02.setImageDrawable(circularBitmapDrawable);
                    }
                });
                edt01.setText(info.getData().getUsername());
                edt02.setText(info.getData().getMSN());
                edt04.setText(info.getData().getTelephone());
                // Only the value "2" selects the second option and sets sex to 2; any other value
                // selects the first option and sets sex to 1.
                if (info.getData().getSex().equals("2")) {
                    iv04.setImageResource(R.mipmap.sex_select);
                    iv03.setImageResource(R.mipmap.sex_unselected);
                    sex = 2;
                } else {
                    iv03.setImageResource(R.mipmap.sex_select);
                    iv04.setImageResource(R.mipmap.sex_unselected);
                    sex = 1;
                }
                edt03.setText(info.getData().getIntro());
                // Country and city come straight from the profile, so the city may not be the
                // prompt text even when the matched country is shown; in that case the city check
                // passes.
                tv01.setText(info.getData().getCountry());
                tv02.setText(info.getData().getCity());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setUid(BaseApplication.basePreferences.getUid()).setUserId(BaseApplication.basePreferences.getUid()).execute(false);

    }

    private void UpLoadUserInfo() {
        // drop selections left over from an earlier attempt that failed validation
        selectStyleList.clear();
        selectTypeList.clear();
        // Rebuilds the selected lists in the grids' display order, which fixes the order of ids in
        // the joined strings below.
        for (ChooseStyleBean bean : mChooseStyleBeans) {
            if (bean.isSelected()) {
                selectStyleList.add(bean);
            }
        }
        for (ChooseStyleBean bean : mChooseTypeBeans) {
            if (bean.isSelected()) {
                selectTypeList.add(bean);
            }
        }
        // Role-specific checks run first and the first empty field wins. A model with an empty
        // edt03 sees only that message, even if the eye colour and every later field are also
        // empty.
        if (type.equals("model")) {
            //模特认证需要判断的东西
            if (edt03.getText().toString().isEmpty()) {
                Toast.makeText(context, "个性签名不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (edt13.getText().toString().isEmpty()) {
                Toast.makeText(context, "眼睛颜色不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (edt14.getText().toString().isEmpty()) {
                Toast.makeText(context, "头发颜色不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (edt07.getText().toString().isEmpty()) {
                Toast.makeText(context, "身高不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (edt08.getText().toString().isEmpty()) {
                Toast.makeText(context, "体重不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (edt09.getText().toString().isEmpty()) {
                Toast.makeText(context, "胸围不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (edt10.getText().toString().isEmpty()) {
                Toast.makeText(context, "腰围不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (edt11.getText().toString().isEmpty()) {
                Toast.makeText(context, "臀围不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (edt12.getText().toString().isEmpty()) {
                Toast.makeText(context, "鞋号不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (stateResult.isEmpty()) {
                Toast.makeText(context, "请选择模特状态", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            //摄影师认证需要判断的东西
            if (edt16.getText().toString().isEmpty()) {
                Toast.makeText(context, "公司名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        // Both roles need at least one style and one type; the style check runs first.
        if (selectStyleList.size() == 0) {
            Toast.makeText(context, "至少选择一个风格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectTypeList.size() == 0) {
            Toast.makeText(context, "至少选择一种类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shared checks: nickname, country, then the edt02 field sent as MSN.
        if (edt01.getText().toString().isEmpty()) {
            Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (tv01.getText().toString().isEmpty()) {
            Toast.makeText(context, "国家信息不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (edt02.getText().toString().isEmpty()) {
            Toast.makeText(context, "微信号不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (tv02.getText().toString().equals("请选择城市") && tv01.getText().toString().equals("中国")) {
            Toast.makeText(context, "城市信息不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the type ids with commas and no trailing comma. Ids 3, 7, 9 give "3,7,9", a single
        // id 3 gives "3", and an empty list would give "", which the check above rules out.
        String typeIds = "";
        for (int i = 0; i < selectTypeList.size(); i++) {
            if (i == selectTypeList.size() - 1) {
                typeIds = typeIds + selectTypeList.get(i).getId();
            } else {
                typeIds = typeIds + selectTypeList.get(i).getId() + ",";
            }
        }
        String style = "";
        for (int i = 0; i < selectStyleList.size(); i++) {
            if (i == selectStyleList.size() - 1) {
                style = style + selectStyleList.get(i).getId();
            } else {
                style = style + selectStyleList.get(i).getId() + ",";
            }
        }
        // Cleared once the strings are built; each submit rebuilds the lists from the beans.
        selectStyleList.clear();
        selectTypeList.clear();
        // Sends every field whether or not its card is visible, so hidden cards contribute
        // whatever text they hold. On success it shows a toast and closes the screen; on failure
        // it shows the server's message and keeps the form for another try.
        new ApproveInfoAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);
                Toast.makeText(ModelCompleteActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(ModelCompleteActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).setImg(imgPath).setUsername(edt01.getText().toString()).setSex(sex == 1 ? "1" : "2").setIntro(edt03.getText().toString()).
                setEye_color(edt13.getText().toString()).setHair_color(edt14.getText().toString()).setWeight(edt08.getText().toString()).setChestline(edt09.getText().toString()).setWaistline(edt10.getText().toString()).setHipline(edt11.getText().toString()).
                setShoe_size(edt12.getText().toString()).setCheck_type(type).setStyle(style).setType(typeIds).setMSN(edt02.getText().toString()).setMobile(edt04.getText().toString()).setCountry(tv01.getText().toString()).setCity(tv02.getText().toString()).setAward_intro(edt05.getText().toString()).
                setBasic(edt06.getText().toString()).setWork_intro(edt15.getText().toString()).setHeight(edt07.getText().toString()).setModel_state(stateResult).setCompany(edt16.getText().toString())
                .execute(true);
    }

}
