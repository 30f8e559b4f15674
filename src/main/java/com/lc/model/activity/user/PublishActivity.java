/*
 * Runs the screen where a user writes a post, attaches photos, picks cities and publishes it,
 * paying first when the picked cities carry a price. toPublish fetches and stores the two post
 * prices before launching the screen, and initView reads them back to set the screen up. Photos
 * come either from the camera, through a crop step, or from a Matisse picker, and all of them
 * collect in the shared paths list shown by the photo adapter. localClick keeps totalPrice in step
 * with the city selection, and sendCircular either sends the post at once or, when totalPrice is
 * set, opens a payment popup that sends it. A broadcast receiver closes the screen once a
 * "publish_success" broadcast reports success.
 */
package com.lc.model.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.adapter.recyclerview.PublishLocalRvAdapter;
import com.lc.model.adapter.recyclerview.PublishPhotoRvAdapter;
import com.lc.model.bean.SlideBean;
import com.lc.model.conn.CheckSystemInfoAsyPost;
import com.lc.model.conn.PublishCircularAsyPost;
import com.lc.model.conn.UserAreaListAsyPost;
import com.lc.model.pay.PayUtils;
import com.lc.model.utils.FileStorage;
import com.lc.model.utils.MyUtils;
import com.lc.model.view.GridSpacingItemDecoration;
import com.lc.model.view.MRecyclerView;
import com.lc.model.wxapi.WXPayEntryActivity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilBitmap;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * The type extra decides the mode throughout: "1" allows up to nine photos and uses the circular
 * price, while any other value allows a single photo, which gets replaced, and uses the sell
 * price.
 */
public class PublishActivity extends BaseActivity implements PublishPhotoRvAdapter.OnDelClickCallBack, PublishLocalRvAdapter.OnLocalClick {

    /**
     * Result code for the crop activity; its result adds the cropped file at outputUri to paths.
     */
    private int REQUEST_PICK_UP = 120;
    /**
     * Result code for the camera capture; its result starts a crop of imageUri.
     */
    private int REQUEST_CAPTURE = 200;
    /**
     * Where cropPhoto tells the crop activity to write its JPEG; read back when REQUEST_PICK_UP
     * returns.
     */
    private Uri outputUri;
    /**
     * The file the camera writes into; after capture it is passed to the media scanner broadcast.
     */
    private File file;
    private String imagePath;
    /**
     * Result code checked in onActivityResult for an image picked through a document or content
     * URI; its value is the same number as the gallery permission request code, but the two are
     * matched by different callbacks.
     */
    private int REQUEST_PICK_IMAGE = 110;
    /**
     * Source image for cropPhoto: the camera target set by openCamera, or the picked URI set by
     * the handleImage methods.
     */
    private Uri imageUri;
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager gridLayoutManager1;
    private PublishPhotoRvAdapter photoRvAdapter;
    private PublishLocalRvAdapter localRvAdapter;
    /**
     * Set to false in single-photo mode and toggled by the tv_02/tv_03 choice in onViewClicked.
     */
    private boolean is_up = true;
    private String type;
    private String people_type;
    /**
     * Result code for the Matisse picker.
     */
    private int MATISSE_REQUEST_CODE = 100;
    /**
     * Photo cap for the mode: 9 for type "1", 1 otherwise; the picker limit is worked out from it.
     */
    private int maxChoose;
    /**
     * Every city loaded by getLocal, with its selected flag; sendCircular and localClick both read
     * the selection from here.
     */
    private List<SlideBean> list = new ArrayList<>();
    /**
     * Keeps at least two and up to six decimal places, and the space at the end of the pattern is
     * output as a suffix, so 10f gives "10.00 ".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00#### ");
    /**
     * Local file paths of the attached photos, in display order; the photo adapter is handed this
     * same list after each change, and onDel removes from it by position.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Payment channel sent with the post: "weixin" or "alipay". It is set by the ll_03/ll_04 rows
     * and reset to "weixin" each time the payment popup opens.
     */
    private String pay_type = "weixin";

    /**
     * Formatted amount due for the picked cities; empty means nothing to pay, so sendCircular
     * posts directly instead of showing the popup.
     */
    private String totalPrice = "";

    /**
     * Entry point for opening this screen: it stores both prices from the system info in
     * preferences before it starts the activity, because initView and localClick parse them with
     * Float.valueOf. If the request fails, the screen is not opened.
     */
    public static void toPublish(Context context, String type, String peopleType) {
        new CheckSystemInfoAsyPost(new AsyCallBack<CheckSystemInfoAsyPost.SystemInfo>() {

            @Override
            public void onSuccess(String toast, int what, Object rawData, CheckSystemInfoAsyPost.SystemInfo info) throws Exception {
                super.onSuccess(toast, what, rawData, info);
                BaseApplication.basePreferences.setCircularPrice(info.getData().getCfg_price());
                BaseApplication.basePreferences.setSellCircularPrice(info.getData().getCfg_price_sell());
                // The type and people_type extras set here are the ones initView reads.
                context.startActivity(new Intent(context, PublishActivity.class).putExtra("type", type).putExtra("people_type", peopleType));
            }

            @Override
            public void onFail(String toast, int code, Object rawData) throws Exception {
                // Nothing is opened on failure, so the user stays where they were.
                super.onFail(toast, code, rawData);
            }
        }).execute(true);
    }

    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_iv)
    ImageView titleIv;
    @BindView(R.id.edt_01)
    EditText edt01;
    @BindView(R.id.rv_01)
    MRecyclerView rv01;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.iv_04)
    ImageView iv04;
    @BindView(R.id.iv_05)
    ImageView iv05;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_ll)
    LinearLayout titleRightLl;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.ll_05)
    LinearLayout ll05;
    @BindView(R.id.card_01)
    CardView card01;
    @BindView(R.id.rv_02)
    MRecyclerView rv02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");

        // type must be present in the intent; a null extra would throw here.
        if (type.equals("1")) {
            people_type = getIntent().getStringExtra("people_type");
            maxChoose = 9;

            if (people_type.equals("1")) {
                titleIv.setImageResource(R.mipmap.model_publish);
            } else {
                titleIv.setImageResource(R.mipmap.photo_publish);
            }
            // Float.valueOf throws NumberFormatException if the stored price is not numeric;
            // toPublish stores the values returned by the server.
            if (Float.valueOf(BaseApplication.basePreferences.getCircularPrice()) > 0) {
                card01.setVisibility(View.GONE);
                tv01.setText("0元");
            } else {
                card01.setVisibility(View.GONE);
            }
        } else {
            maxChoose = 1;
            is_up = false;
            titleIv.setImageResource(R.mipmap.circular_publsih);
            if (Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) > 0) {
                card01.setVisibility(View.GONE);
                tv01.setText("0元");
            } else {
                card01.setVisibility(View.GONE);
            }
        }

        edt01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns when the text goes over 300 characters; it does not cut the text, so
                // longer content is still sent.
                if (edt01.getText().toString().length() > 300) {
                    Toast.makeText(context, "最多可输入300字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        titleRightTv.setText("确认");
        // Vertical scrolling is turned off for both grids, so they lay out all their items and the
        // page around them does the scrolling.
        gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager1 = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        photoRvAdapter = new PublishPhotoRvAdapter(context);
        localRvAdapter = new PublishLocalRvAdapter(context);

        rv01.setLayoutManager(gridLayoutManager);
        // Spacing is set for 4 columns to match gridLayoutManager; changing the span count means
        // changing both.
        rv01.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelSize(R.dimen.grid_width), true));
        rv01.setAdapter(photoRvAdapter);

        rv02.setLayoutManager(gridLayoutManager1);
        rv02.setAdapter(localRvAdapter);

        getLocal();

        localRvAdapter.setOnLocalClick(this);

        // Registered here and unregistered in onDestroy; these two calls must stay paired, or
        // unregisterReceiver fails on an unknown receiver.
        mReceiver = new SuccessPayReceiver();
        mIntentFilter = new IntentFilter("publish_success");
        registerReceiver(mReceiver, mIntentFilter);
    }

    @Override
    public void bindEvent() {
        // Lets onDel get delete taps from the photo grid.
        photoRvAdapter.setCallBack(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @OnClick({R.id.ll_01, R.id.ll_02, R.id.title_left_ll, R.id.title_right_ll, R.id.tv_02, R.id.tv_03, R.id.ll_03, R.id.ll_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_01:
                PermissionGen.needPermission(this, 100,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                break;
            case R.id.ll_02:
                PermissionGen.needPermission(this, 110,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                break;
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.tv_02:
                // tv_02 shows the payment rows and tv_03 hides them; is_up records which one was
                // chosen.
                ll03.setVisibility(View.VISIBLE);
                ll04.setVisibility(View.VISIBLE);
                ll05.setVisibility(View.VISIBLE);
                iv02.setImageResource(R.mipmap.sex_select);
                iv03.setImageResource(R.mipmap.sex_unselected);
                is_up = true;
                break;
            case R.id.tv_03:
                ll03.setVisibility(View.GONE);
                ll04.setVisibility(View.GONE);
                ll05.setVisibility(View.GONE);
                iv02.setImageResource(R.mipmap.sex_unselected);
                iv03.setImageResource(R.mipmap.sex_select);
                is_up = false;
                break;
            case R.id.title_right_ll:

                // All checks and the choice between paying and posting directly happen in
                // sendCircular.
                sendCircular();

                break;
            case R.id.ll_03:
                // Moves the check icon to the WeChat row; pay_type is what sendCircular and the
                // popup read.
                pay_type = "weixin";
                iv04.setImageResource(R.mipmap.choose_pay);
                iv04.setVisibility(View.VISIBLE);
                iv05.setVisibility(View.GONE);

                break;
            case R.id.ll_04:
                pay_type = "alipay";
                iv05.setImageResource(R.mipmap.choose_pay);
                iv04.setVisibility(View.GONE);
                iv05.setVisibility(View.VISIBLE);

                break;
            default:
        }
    }

    /**
     * Loads the cities grouped by area and flattens them into one list with nothing selected.
     * Because the list is replaced, any earlier selection is lost when this finishes.
     */
    private void getLocal() {
        new UserAreaListAsyPost(new AsyCallBack<UserAreaListAsyPost.UserAreaListInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object rawData, UserAreaListAsyPost.UserAreaListInfo info) throws Exception {
                super.onSuccess(toast, what, rawData, info);
                // A new list rather than clear(), so the adapter gets a new reference through
                // setDataBeans.
                list = new ArrayList<>();
                for (UserAreaListAsyPost.UserAreaListInfo.DataBean bean : info.getData()) {
                    for (UserAreaListAsyPost.UserAreaListInfo.DataBean.ListBean listBean : bean.getList()) {
                        SlideBean slideBean = new SlideBean(listBean.getId(), listBean.getClassname());
                        slideBean.setIs_select(false);
                        list.add(slideBean);
                    }
                }

                localRvAdapter.setDataBeans(list);
                localRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int code, Object rawData) throws Exception {
                super.onFail(toast, code, rawData);
            }
        }).execute(false);
    }

    @PermissionSuccess(requestCode = 100)
    public void permissionCameraSuccess() {
        openCamera();
    }

    @PermissionFail(requestCode = 100)
    public void permissionCameraFailed() {
        Toast.makeText(context, "获取相机权限失败", Toast.LENGTH_SHORT).show();
    }

    @PermissionSuccess(requestCode = 110)
    public void permissionSuccess() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(type.equals("1") ? maxChoose - paths.size() : 1)
                .theme(R.style.Matisse_Dracula)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(1.0f)
                .imageEngine(new GlideEngine())
                .forResult(MATISSE_REQUEST_CODE);
    }

    @PermissionFail(requestCode = 110)
    public void permissionFailed() {
        Toast.makeText(context, "获取相机权限失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Unlike the other branches this one checks only for cancellation, then resolves the
        // picked URI and moves on to cropping.
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4以上的系统使用这个方法处理图片
                handleImageOnKitKat(data);
            } else {
                handleImageBeforeKitKat(data);
            }
        }
        if (requestCode == REQUEST_PICK_UP && resultCode == RESULT_OK) {
            if (type.equals("1")) {
                // A cropped photo is dropped with a toast once nine are attached; in single-photo
                // mode it replaces whatever was there.
                if (paths.size() < 9) {
                    paths.add(outputUri.getPath());
                } else {
                    Toast.makeText(context, "最多可以选择九张图片", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (paths.size() < 1) {
                    paths.add(outputUri.getPath());
                } else {
                    paths.clear();
                    paths.add(outputUri.getPath());
                }
            }
            photoRvAdapter.setPaths(paths);
        }
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The crop reads imageUri, which openCamera pointed at the captured file.
            cropPhoto();

            //刷新数据库（关键）（根据需要设置）
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        if (requestCode == MATISSE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> picked = Matisse.obtainPathResult(data);
            if (type.equals("1")) {
                // Only checked before adding. The picker was already capped at the slots left, so
                // with 6 attached the user can add at most 3 and the total stays at 9.
                if (paths.size() < 9) {
                    for (String path : picked) {
                        paths.add(path);
                    }
                } else {
                    Toast.makeText(context, "最多可以选择九张图片", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (paths.size() < 1) {
                    // Single-photo mode keeps only the first picked path and replaces any earlier
                    // photo.
                    paths.add(picked.get(0));
                } else {
                    paths.clear();
                    paths.add(picked.get(0));
                }
            }

            photoRvAdapter.setPaths(paths);
        }
    }

    /**
     * 权限相关
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the grant results to PermissionGen so it can call the matching @PermissionSuccess
        // or @PermissionFail method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * Creates a new target file and asks the camera to write into it. On success the result comes
     * back as REQUEST_CAPTURE.
     */
    private void openCamera() {
        file = new FileStorage().createCropFile();
        // Above Android N the file is shared as a FileProvider content URI; if that throws, it
        // falls back to a plain file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            //Android 7.0 以上版本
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
        // The grant flag is added from N upward, one level lower than the FileProvider check
        // above, so exactly N gets the flag with a file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    //4.4以上的系统使用这个方法处理图片
    private void handleImageOnKitKat(Intent data) {
        imagePath = null;
        imageUri = data.getData();
        if (DocumentsContract.isDocumentUri(this, imageUri)) {
            //如果是document类型的uri，则通过documed id来处理
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                // The document id is split at ':' and the part after it is used as the media _ID;
                // for example "type:42" gives the selection "_id=42".
                String id = docId.split(":")[1];//解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.download.documents".equals(imageUri.getAuthority())) {
                // Here the document id is parsed as a number with Long.valueOf, which throws if it
                // is not numeric.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            //如果Uri时content类型的uri，则获取文件路径
            imagePath = getImagePath(imageUri, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            //直接获取文件路径
            imagePath = imageUri.getPath();
        }

        cropPhoto();

    }

    // 通过Uri和selection来获取真实的图片路径
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


    //4.4以前的则使用这种方法处理
    private void handleImageBeforeKitKat(Intent intent) {
        // Same flow as handleImageOnKitKat, but it always resolves the path through a content
        // query.
        imageUri = intent.getData();

        imagePath = getImagePath(imageUri, null);
        cropPhoto();
    }

    /**
     * 相机裁剪照片
     */
    private void cropPhoto() {
        outputUri = Uri.fromFile(new FileStorage().createCropFile());
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        // Asks for a 1080 x 540 output, which the crop activity weighs against the 1:1 aspect
        // extras above.
        intent.putExtra("outputX", 1080);
        intent.putExtra("outputY", 540);

        startActivityForResult(intent, REQUEST_PICK_UP);
    }

    /**
     * 相机裁剪照片
     */
    private Uri mycropPhoto() {

        Uri uri = Uri.fromFile(new FileStorage().createCropFile());
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputX", 96);
        intent.putExtra("outputY", 96);

        startActivityForResult(intent, REQUEST_PICK_UP);
        return uri;
    }

    @Override
    public void onDel(int position) {
        paths.remove(position);
        photoRvAdapter.setPaths(paths);
    }

    public SuccessPayReceiver mReceiver;
    private IntentFilter mIntentFilter;

    /**
     * Unregisters the receiver registered in initView before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Closes the screen when a "publish_success" broadcast carries result "success", and otherwise
     * shows a payment failure toast. A broadcast without the result extra would throw on equals.
     */
    public class SuccessPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("result").equals("success")) {
                Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks the content, the photo count (type "1" only) and the city selection in that order,
     * stopping at the first failure. If something is owed it opens the payment popup; otherwise it
     * sends the post here.
     */
    private void sendCircular() {
        List<SlideBean> selected = new ArrayList<>();
        for (SlideBean bean : this.list) {
            if (bean.isIs_select()) selected.add(bean);
        }

        if (edt01.getText().toString().isEmpty()) {
            Toast.makeText(context, "发布内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (type.equals("1") && paths.size() < 1) {
            Toast.makeText(context, "至少上传一张照片", Toast.LENGTH_SHORT).show();
            return;
        }

        if (selected.size() == 0) {
            Toast.makeText(context, "至少选择一个城市发布", Toast.LENGTH_SHORT).show();
            return;
        }

        // When a price is due the popup's confirm button sends the post, so this path stops here.
        if (!totalPrice.isEmpty()) {
            initPop(getWindow().getDecorView(), totalPrice, selected);
            return;
        }

        // Stops a second tap from sending the same post while the request is pending; only onFail
        // makes the button clickable again.
        titleRightLl.setClickable(false);

        String city_id = "";
        for (SlideBean bean : selected) {
            // Leaves a trailing comma: cities 3 and 7 give "3,7,".
            city_id += bean.getCityId() + ",";
        }

        String imgStr = "";
        try {
            // Each photo is Base64-encoded and joined with commas, with no comma after the last
            // one. If encoding throws, the loop stops and the string holds only the photos encoded
            // so far.
            for (int i = 0; i < paths.size(); i++) {
                if (i == paths.size() - 1) {
                    imgStr += UtilBitmap.toBase64ByPath(paths.get(i), 2500, 2500, 2000);
                    break;
                }
                imgStr += UtilBitmap.toBase64ByPath(paths.get(i), 2500, 2500, 2000) + ",";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalCity_id = city_id;
        String finalImgStr = imgStr;

        new PublishCircularAsyPost(new AsyCallBack<PublishCircularAsyPost.PublishCircularInfo>() {

            @Override
            public void onSuccess(String toast, int what, Object rawData, PublishCircularAsyPost.PublishCircularInfo info) throws Exception {
                // An empty order number means the server published without payment, so the screen
                // closes; otherwise payment starts with the chosen channel, and the outcome
                // arrives through SuccessPayReceiver.
                super.onSuccess(toast, what, rawData, info);
                if (Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) > 0 || Float.valueOf(BaseApplication.basePreferences.getCircularPrice()) > 0) {
                    if (info.getData().getOrder_no().isEmpty()) {
                        Toast.makeText(PublishActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        if (pay_type.equals("weixin")) {
                            // The order number and source are handed to WXPayEntryActivity before
                            // the WeChat payment starts.
                            WXPayEntryActivity.setParams(info.getData().getOrder_no(), MyUtils.FROM_PUBLISH);
                            PayUtils.payByWx(context, info.getData().getOrder_no());
                        } else {
                            PayUtils.payByALi(context, info.getData().getOrder_no(), "publish");
                        }
                    }
                } else {
                    if (info.getData().getOrder_no().isEmpty()) {
                        Toast.makeText(PublishActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        if (pay_type.equals("weixin")) {
                            WXPayEntryActivity.setParams(info.getData().getOrder_no(), MyUtils.FROM_PUBLISH);
                            PayUtils.payByWx(context, info.getData().getOrder_no());
                        } else {
                            PayUtils.payByALi(context, info.getData().getOrder_no(), "publish");
                        }
                    }
                }

            }

            @Override
            public void onFail(String toast, int code) throws Exception {
                super.onFail(toast, code);
                Toast.makeText(PublishActivity.this, toast, Toast.LENGTH_SHORT).show();
                titleRightLl.setClickable(true);
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .setContent(edt01.getText().toString())
                .setImgstr(type.equals("1") ? finalImgStr : "")
                .setImg(type.equals("1") ? "" : finalImgStr)
                .setType(type.equals("1") ? "super" : "normal")
                .setPay_type(pay_type)
                .setCity_id(finalCity_id).execute(true);
    }

    private List<SlideBean> chooseList = new ArrayList<>();

    /**
     * Toggles the tapped city, rebuilds chooseList from list, then recomputes the price label and
     * totalPrice for the current mode.
     */
    @Override
    public void localClick(int position) {
        if (list.get(position).isIs_select()) {
            list.get(position).setIs_select(false);
        } else {
            list.get(position).setIs_select(true);
        }

        localRvAdapter.notifyDataSetChanged();

        chooseList.clear();
        for (SlideBean bean : list) {
            if (bean.isIs_select()) {
                chooseList.add(bean);
            }
        }

        // In single-photo mode the user's own city is free. With a sell price of 5 and three
        // cities that include it, the label shows 5 × 2 = "10.00 元" and totalPrice becomes "10.00
        // ".
        if (!type.equals("1")) {
            boolean isContain = false;
            for (int i = 0; i < chooseList.size(); i++) {
                if (chooseList.get(i).getCityId().equals(BaseApplication.basePreferences.getUserCity())) {
                    isContain = true;
                    // Setting i to the size ends the loop at the first match.
                    i = chooseList.size();
                }
            }

            if (chooseList.size() > 0) {
                if (isContain) {
                    tv01.setText(decimalFormat.format(Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) * (chooseList.size() - 1)) + "元");

                    // With only the user's own city picked, nothing is owed, so totalPrice stays
                    // empty and sendCircular posts directly.
                    if (chooseList.size() > 1) {
                        if (Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) > 0) {
                            totalPrice = decimalFormat.format(Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) * (chooseList.size() - 1));
                        } else {
                            totalPrice = "";
                        }
                    } else {
                        totalPrice = "";
                    }
                } else {
                    tv01.setText(decimalFormat.format(Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) * (chooseList.size())) + "元");
                    // A zero price leaves totalPrice empty, so no popup appears even though cities
                    // are picked.
                    if (Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) > 0) {
                        totalPrice = decimalFormat.format(Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) * (chooseList.size()));
                    } else {
                        totalPrice = "";
                    }
                }
            } else {

                tv01.setText("0元");
                totalPrice = "";

            }
        } else {
            // In type "1" mode every picked city is charged, so with price 2 and three cities the
            // label shows "6.00 元".
            if (chooseList.size() > 0) {
                tv01.setText(decimalFormat.format(Float.valueOf(BaseApplication.basePreferences.getCircularPrice()) * (chooseList.size())) + "元");
                if (Float.valueOf(BaseApplication.basePreferences.getCircularPrice()) > 0) {
                    totalPrice = decimalFormat.format(Float.valueOf(BaseApplication.basePreferences.getCircularPrice()) * chooseList.size());
                } else {
                    totalPrice = "";
                }
            } else {
                totalPrice = "";
                card01.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a bottom payment sheet with the amount due and lets the user pick WeChat or Alipay;
     * confirming sends the post with the same fields as sendCircular. Local views here shadow the
     * activity's bound fields of the same names, which stay unchanged.
     */
    private void initPop(View view, String price, List<SlideBean> selected) {
        final View outerView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.publish_pay_pop, null));

        final PopupWindow payPop = new PopupWindow(outerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv01 = outerView.findViewById(R.id.tv_01);
        LinearLayout ll03 = outerView.findViewById(R.id.ll_03);
        ImageView iv04 = outerView.findViewById(R.id.iv_04);
        LinearLayout ll04 = outerView.findViewById(R.id.ll_04);
        ImageView iv05 = outerView.findViewById(R.id.iv_05);
        TextView cancelTv = outerView.findViewById(R.id.cancel_tv);
        TextView confirmTv = outerView.findViewById(R.id.confirm_tv);

        // Both rows get the same check icon; which one shows is controlled only through visibility
        // in the row click handlers.
        iv04.setImageResource(R.mipmap.choose_pay);
        iv05.setImageResource(R.mipmap.choose_pay);

        tv01.setText(price + "元");
        // Each time the sheet opens the channel starts at WeChat, whatever was picked on the main
        // screen.
        pay_type = "weixin";

        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv04.setVisibility(View.VISIBLE);
                iv05.setVisibility(View.GONE);
                pay_type = "weixin";
            }
        });

        ll04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv04.setVisibility(View.GONE);
                iv05.setVisibility(View.VISIBLE);
                pay_type = "alipay";
            }
        });

        // Restores full opacity however the sheet is closed, including an outside touch, which
        // setOutsideTouchable below allows.
        payPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPop.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPop.dismiss();
                setBackgroundAlpha(1.0f);
                // Rebuilds the city ids and image string in the same way as sendCircular, using
                // the selection that was passed in when the sheet opened.
                String city_id = "";
                for (SlideBean bean : selected) {
                    city_id += bean.getCityId() + ",";
                }

                String imgStr = "";
                try {
                    for (int i = 0; i < paths.size(); i++) {
                        if (i == paths.size() - 1) {
                            imgStr += UtilBitmap.toBase64ByPath(paths.get(i), 2500, 2500, 2000);
                            break;
                        }
                        imgStr += UtilBitmap.toBase64ByPath(paths.get(i), 2500, 2500, 2000) + ",";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String finalCity_id = city_id;
                String finalImgStr = imgStr;

                new PublishCircularAsyPost(new AsyCallBack<PublishCircularAsyPost.PublishCircularInfo>() {

                    @Override
                    public void onSuccess(String toast, int what, Object rawData, PublishCircularAsyPost.PublishCircularInfo info) throws Exception {
                        super.onSuccess(toast, what, rawData, info);
                        if (Float.valueOf(BaseApplication.basePreferences.getSellCircularPrice()) > 0 || Float.valueOf(BaseApplication.basePreferences.getCircularPrice()) > 0) {
                            if (info.getData().getOrder_no().isEmpty()) {
                                Toast.makeText(PublishActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                if (pay_type.equals("weixin")) {
                                    WXPayEntryActivity.setParams(info.getData().getOrder_no(), MyUtils.FROM_PUBLISH);
                                    PayUtils.payByWx(context, info.getData().getOrder_no());
                                } else {
                                    PayUtils.payByALi(context, info.getData().getOrder_no(), "publish");
                                }
                            }
                        } else {
                            if (info.getData().getOrder_no().isEmpty()) {
                                Toast.makeText(PublishActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                if (pay_type.equals("weixin")) {
                                    WXPayEntryActivity.setParams(info.getData().getOrder_no(), MyUtils.FROM_PUBLISH);
                                    PayUtils.payByWx(context, info.getData().getOrder_no());
                                } else {
                                    PayUtils.payByALi(context, info.getData().getOrder_no(), "publish");
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail(String toast, int code) throws Exception {
                        super.onFail(toast, code);
                        Toast.makeText(PublishActivity.this, toast, Toast.LENGTH_SHORT).show();
                        titleRightLl.setClickable(true);
                    }
                }).setUserId(BaseApplication.basePreferences.getUid())
                        .setContent(edt01.getText().toString())
                        .setImgstr(type.equals("1") ? finalImgStr : "")
                        .setImg(type.equals("1") ? "" : finalImgStr)
                        .setType(type.equals("1") ? "super" : "normal")
                        .setPay_type(pay_type)
                        .setCity_id(finalCity_id).execute(true);

            }
        });

        // Dims the activity window while the sheet is up; the dismiss listener and the cancel
        // button both set it back to 1.0.
        setBackgroundAlpha(0.5f);
        payPop.setAnimationStyle(android.R.style.Animation_InputMethod);
        payPop.setOutsideTouchable(true);
        payPop.setFocusable(true);
        payPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, not of a single view.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
