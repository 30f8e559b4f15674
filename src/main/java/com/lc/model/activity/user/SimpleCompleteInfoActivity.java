/*
 * Collects and submits a user's profile: nickname, sex, intro, country, city, MSN, phone and
 * avatar. In the "confirm" mode it also submits an identity-document image. The "from" extra
 * passed by toSimpleComplete picks the mode. For MyUtils.FROM_CHAGE and "confirm", initData
 * prefills the form from UserIndexAsyPost. Picker screens report back through onActivityResult,
 * which updates imgPath, cardPath and the country and city views. commitInfo checks these values
 * and posts them with CompleteSimpleInfoAsyPost. ButterKnife binding in findView must happen
 * before any @BindView field is used.
 */
package com.lc.model.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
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
import com.lc.model.activity.business.LookPhotoActivity;
import com.lc.model.activity.register.AdvertActivity;
import com.lc.model.activity.register.ChooseAreaActivity;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.CompleteSimpleInfoAsyPost;
import com.lc.model.conn.UploadConifrmAsyPost;
import com.lc.model.conn.UserIndexAsyPost;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilBase64;
import com.zcx.helper.util.UtilMatches;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 完善个人资料
 */

public class SimpleCompleteInfoActivity extends BaseActivity {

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
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.ll_04)
    LinearLayout mLl04;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ll_05)
    LinearLayout mLl05;
    @BindView(R.id.edt_02)
    EditText edt02;
    @BindView(R.id.edt_03)
    EditText edt03;
    @BindView(R.id.ll_07)
    LinearLayout mLl07;
    @BindView(R.id.edt_06)
    EditText edt06;
    /**
     * Mode string read from the intent in initView; initData, commitInfo and the success callback
     * all compare against it.
     */
    private String from;
    /**
     * true is sent as "1" and false as "2" in commitInfo; the ll_02/ll_03 clicks and the prefill
     * switch it.
     */
    private boolean sex = true;

    /**
     * Request codes that onActivityResult uses to tell picker results apart; the avatar screen
     * returns under 100.
     */
    private int REQUEST_ICON = 100;
    private int REQUEST_COUNTRY = 110;
    /**
     * Result code for ChooseAreaActivity, whose "province" extra becomes the city text.
     */
    private int REQUEST_CITY = 120;
    /**
     * Server-relative path returned by ChangeHeadIconActivity; it is appended to the server base
     * URL for display.
     */
    private String iconUrl;
    /**
     * Server-relative avatar path sent as img; commitInfo refuses to submit while it is null or
     * empty.
     */
    private String imgPath;
    /**
     * Result code for SelectCountryActivity.
     */
    private int COUNTRY_REQUEST_CODE = 10;
    /**
     * Base64 text of the picked document image; "" means no image, and the confirm-mode check
     * relies on that.
     */
    private String cardPath = "";


    /**
     * Every caller must pass a from value, because the other methods call from.equals without a
     * null check.
     */
    public static void toSimpleComplete(Context context, String from) {
        context.startActivity(new Intent(context, SimpleCompleteInfoActivity.class).putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info_simple);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        from = getIntent().getStringExtra("from");
        titleTv.setText("完善资料");
        titleRightTv.setText("完成");
        // Puts focus on the nickname field, the one field commitInfo always requires.
        edt06.requestFocus();

    }

    @Override
    public void initData() {

        // Only these two modes load the current profile; any other mode, such as FROM_START,
        // starts with an empty form.
        if (from.equals(MyUtils.FROM_CHAGE)) {
            new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, UserIndexAsyPost.UserIndexInfo userIndexInfo) throws Exception {
                    super.onSuccess(toast, type, o, userIndexInfo);
                    // Loads the avatar as a bitmap from the base URL plus the relative path, and
                    // setResource replaces it with a circular drawable.
                    Glide.with(context).load("http://server.example/Api/" + userIndexInfo.getData().getAvatar()).asBitmap().into(new BitmapImageViewTarget(iv02) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv02.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                    // Keeping the existing path lets a resubmit without a new avatar pass the
                    // avatar check.
                    imgPath = userIndexInfo.getData().getAvatar();
                    edt06.setText(userIndexInfo.getData().getUsername());
                    // A server sex of "2" selects the second option (iv04); any other value
                    // selects the first.
                    if (userIndexInfo.getData().getSex().equals("2")) {
                        iv04.setImageResource(R.mipmap.sex_select);
                        iv03.setImageResource(R.mipmap.sex_unselected);
                        sex = false;
                    } else {
                        sex = true;
                        iv03.setImageResource(R.mipmap.sex_select);
                        iv04.setImageResource(R.mipmap.sex_unselected);
                    }
                    edt01.setText(userIndexInfo.getData().getIntro());
                    tv01.setText(userIndexInfo.getData().getCountry());
                    tv02.setText(userIndexInfo.getData().getCity());
                    edt02.setText(userIndexInfo.getData().getMSN());
                    edt03.setText(userIndexInfo.getData().getTelephone());
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                }
            }).setUid(BaseApplication.basePreferences.getUid()).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
        }else if (from.equals("confirm")){
            // Same prefill as the branch above, after which the document-upload card is made
            // visible for this mode only.
            new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, UserIndexAsyPost.UserIndexInfo userIndexInfo) throws Exception {
                    super.onSuccess(toast, type, o, userIndexInfo);
                    Glide.with(context).load("http://server.example/Api/" + userIndexInfo.getData().getAvatar()).asBitmap().into(new BitmapImageViewTarget(iv02) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv02.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                    imgPath = userIndexInfo.getData().getAvatar();
                    edt06.setText(userIndexInfo.getData().getUsername());
                    if (userIndexInfo.getData().getSex().equals("2")) {
                        iv04.setImageResource(R.mipmap.sex_select);
                        iv03.setImageResource(R.mipmap.sex_unselected);
                        sex = false;
                    } else {
                        sex = true;
                        iv03.setImageResource(R.mipmap.sex_select);
                        iv04.setImageResource(R.mipmap.sex_unselected);
                    }
                    edt01.setText(userIndexInfo.getData().getIntro());
                    tv01.setText(userIndexInfo.getData().getCountry());
                    tv02.setText(userIndexInfo.getData().getCity());
                    edt02.setText(userIndexInfo.getData().getMSN());
                    edt03.setText(userIndexInfo.getData().getTelephone());
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                }
            }).setUid(BaseApplication.basePreferences.getUid()).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
            ///上传证明
            confirmCard.setVisibility(View.VISIBLE);




        }


    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * A single handler for all clickable views; close_iv, upload_iv and card_iv live on the
     * confirm card.
     */
    @OnClick({R.id.title_left_ll, R.id.ll_02, R.id.ll_03, R.id.iv_02, R.id.ll_04, R.id.ll_05, R.id.title_right_ll,R.id.close_iv,R.id.upload_iv,R.id.card_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.ll_02:
                iv03.setImageResource(R.mipmap.sex_select);
                iv04.setImageResource(R.mipmap.sex_unselected);
                sex = true;
                break;
            case R.id.ll_03:
                iv03.setImageResource(R.mipmap.sex_unselected);
                iv04.setImageResource(R.mipmap.sex_select);
                sex = false;
                break;
            case R.id.iv_02:
                // Requests camera and storage access under code 200; on grant, PermissionGen calls
                // onRequestSuccess through the forwarding in onRequestPermissionsResult.
                PermissionGen.needPermission((SimpleCompleteInfoActivity) context, 200, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});

                break;
            case R.id.ll_04:
                startActivityForResult(new Intent(context, SelectCountryActivity.class), COUNTRY_REQUEST_CODE);
                // The city is cleared as soon as the country picker opens, because the old city
                // may not belong to the new country; cancelling the picker leaves it blank.
                tv02.setText("");
                break;
            case R.id.ll_05:
                // The city picker needs a chosen country, and "请选择" counts as no choice. Only "中国"
                // opens ChooseAreaActivity; for other countries onActivityResult has already set
                // the city to "无".
                if (tv01.getText().toString().isEmpty() || tv01.getText().toString().equals("请选择")) {
                    Toast.makeText(context, "请先选择国家", Toast.LENGTH_SHORT).show();
                } else {
                    if (tv01.getText().toString().equals("中国")) {
                        startActivityForResult(new Intent(context, ChooseAreaActivity.class), REQUEST_CITY);
                    }
                }
                break;
            case R.id.title_right_ll:
                commitInfo();

                break;
            case R.id.close_iv:
                // Clearing cardPath to "" makes the confirm-mode check in commitInfo fail again
                // until a new image is picked.
                cardPath = "";
                uoLoadIv.setImageResource(R.mipmap.upload_default);
                closeIv.setVisibility(View.GONE);
                break;
            case R.id.upload_iv:
                // Opens a picker for a single image; its result comes back under
                // MATISSE_REQUEST_CODE.
                Matisse.from(SimpleCompleteInfoActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .theme(R.style.Matisse_Dracula)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(1.0f)
                        .imageEngine(new GlideEngine())
                        .forResult(MATISSE_REQUEST_CODE);
                break;
            case R.id.card_iv:
                // Builds a one-item list from a fixed app resource URI, not from the uploaded
                // image, and opens LookPhotoActivity at index 0.
                Uri uri = Uri.parse("android.resource://com.lc.model/mipmap/ic_launcher_round.png");
                ArrayList<String> list = new ArrayList<>();
                list.add(uri.getPath());
                LookPhotoActivity.toPhoto(context,list,0);
                break;

        }
    }

    /**
     * Declared after its use in onViewClicked, which is fine because field initializers run before
     * any method.
     */
    private int MATISSE_REQUEST_CODE = 130;

    @PermissionSuccess(requestCode = 200)
    public void onRequestSuccess() {

        Intent intent = new Intent(context, ChangeHeadIconActivity.class);
        // type "1" is passed to ChangeHeadIconActivity along with the request.
        intent.putExtra("type", "1");
        startActivityForResult(intent, REQUEST_ICON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also requires RESULT_OK, so a cancelled picker changes nothing.
        if (requestCode == REQUEST_ICON && resultCode == RESULT_OK) {
            iconUrl = data.getStringExtra("path");
            Glide.with(context).load("http://server.example/Api/" + iconUrl).asBitmap().into(new BitmapImageViewTarget(iv02) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    iv02.setImageDrawable(circularBitmapDrawable);
                }
            });
            // imgPath is set here only when a new avatar is returned.
            imgPath = iconUrl;
        } else if (requestCode == COUNTRY_REQUEST_CODE && resultCode == RESULT_OK) {
            String country = data.getStringExtra("country");
            // Example: picking "中国" leaves the city empty with a hint, so commitInfo asks for a
            // city; picking any other country fills the city with "无", which passes that check.
            if (!country.equals("中国")) {
                tv02.setText("无");
            } else {
                tv02.setHint("请选择城市");
            }
            tv01.setText(country);

        } else if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            // The chosen province is used as the city value.
            tv02.setText(data.getStringExtra("province"));
        }else if (requestCode == MATISSE_REQUEST_CODE && resultCode == RESULT_OK) {
            // maxSelectable(1) means the list holds one path, which is read at index 0.
            List<String> photo = Matisse.obtainPathResult(data);
            Glide.with(context).load(photo.get(0)).into(uoLoadIv);
            // The file's contents are Base64-encoded here, and that text, not the path, is what
            // UploadConifrmAsyPost sends.
            cardPath = UtilBase64.encodeBase64File(photo.get(0));
            closeIv.setVisibility(View.VISIBLE);
        }

    }

    @PermissionFail(requestCode = 200)
    public void onRequestFailed() {


    }
    @BindView(R.id.confirm_card)
    CardView confirmCard;
    @BindView(R.id.upload_iv)
    ImageView uoLoadIv;
    @BindView(R.id.close_iv)
    ImageView closeIv;

    /**
     * Checks run in a fixed order: document (confirm mode only), nickname, country, phone format,
     * city for "中国", then avatar. The first failure shows a toast and returns before anything is
     * posted.
     */
    private void commitInfo() {
        if (from.equals("confirm")){
            if (cardPath.isEmpty()){
                Toast.makeText(context, "请上传身份证或营业执照", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        if (edt06.getText().toString().isEmpty()) {
            Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT).show();

            return;
        } else if (tv01.getText().toString().isEmpty()) {
            Toast.makeText(context, "请选择所在国家", Toast.LENGTH_SHORT).show();

            return;
        } else if (!edt03.getText().toString().isEmpty() && !UtilMatches.checkMobile(edt03.getText().toString())) {
            Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();

            return;

        } else if (!tv01.getText().toString().isEmpty() && tv02.getText().toString().isEmpty() && tv01.getText().toString().equals("中国")) {
            Toast.makeText(context, "请选择所在城市", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imgPath == null||imgPath.isEmpty()){
            Toast.makeText(context,"请选择您的头像",Toast.LENGTH_SHORT).show();
            return;
        }

        // On success, FROM_START moves on to AdvertActivity; any other mode returns RESULT_OK to
        // the caller. Both paths mark the info as saved and finish.
        new CompleteSimpleInfoAsyPost(new AsyCallBack<CompleteSimpleInfoAsyPost.CompleteInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, CompleteSimpleInfoAsyPost.CompleteInfo completeInfo) throws Exception {
                super.onSuccess(toast, type, o, completeInfo);
                if (from.equals(MyUtils.FROM_START)) {
                    startVerifyActivity(AdvertActivity.class);
                } else {
                    setResult(RESULT_OK);
                }
                BaseApplication.basePreferences.setSaveInfo(true);
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Shows the server's failure message, and the screen stays open for another try.
                Toast.makeText(SimpleCompleteInfoActivity.this,toast,Toast.LENGTH_SHORT).show();
            }
        }).setSex(sex ? "1" : "2").setImg(imgPath)
                .setUserId(BaseApplication.basePreferences.getUid()).setUsername(edt06.getText().toString())
                .setIntro(edt01.getText().toString()).setCountry(tv01.getText().toString())
                .setCity(tv02.getText().toString()).setMSN(edt02.getText().toString()).
                setMobile(edt03.getText().toString()).setAddress_id(BaseApplication.basePreferences.getUserArea())
                .execute(false);
        // The document upload is sent in the same call, right after the profile post, without
        // waiting for that post's result.
        if (from.equals("confirm")){
            new UploadConifrmAsyPost(new AsyCallBack<BaseBean>() {
                @Override
                public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                    super.onSuccess(toast, type, baseBean);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(SimpleCompleteInfoActivity.this,toast,Toast.LENGTH_SHORT).show();
                }
            }).setUserId(BaseApplication.basePreferences.getUid()).setImg(cardPath).execute(false);

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
