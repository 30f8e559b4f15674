/*
 * Shows the signed-in user's own profile tab and lets them replace its background image.
 * getUserData runs from onActivityCreated and again on every onResume; it fills the avatar (made
 * circular), gender icon, name, intro, counts, unread-message badge, background and member video,
 * and it skips updates once the view is gone. Clicks open other screens, and two of them first ask
 * the server for the user's member type. A background change runs in this order: popup, then
 * either the camera (after permissions) or the Matisse gallery, then a system crop at 2:1, then
 * onActivityResult uploads the result as Base64. The image URIs pass between these steps through
 * fields.
 */
package com.lc.model.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.lc.model.activity.user.ChooseProfessionActivity;
import com.lc.model.activity.user.HelpCenterActivity;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.MessageActivity;
import com.lc.model.activity.user.MyBlockActivity;
import com.lc.model.activity.user.MyPublishActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.activity.user.SearchResultActivity;
import com.lc.model.activity.user.ServerActivity;
import com.lc.model.activity.user.SettingActivity;
import com.lc.model.activity.user.SimpleCompleteInfoActivity;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.EditPicUrlAsyPost;
import com.lc.model.conn.UserIndexAsyPost;
import com.lc.model.utils.FileStorage;
import com.lc.model.utils.MyUtils;
import com.lc.model.view.JZPlayer;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilBase64;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import static android.app.Activity.RESULT_OK;

/**
 * 我的 Fragment.
 */

public class UserFragment extends AppV4Fragment {
    /**
     * Red unread-message badge; getUserData shows or hides it from the message count.
     */
    @BindView(R.id.unread_message_count_tv)
     TextView messageCountTv;
    private int MATISSE_REQUEST_CODE=100;
    /**
     * Request code for the camera capture. Its result is sent on to cropPhoto.
     */
    private int  REQUEST_CAPTURE=200;
    /**
     * Request code for the crop activity. Its result triggers the upload.
     */
    private int REQUEST_PICK_UP=20;
    @BindView(R.id.title_tv)
     TextView titleTv;
    @BindView(R.id.back_ll)
     LinearLayout backLl;
    @BindView(R.id.iv01)
    ImageView iv01;
    @BindView(R.id.iv02)
    ImageView iv02;
    @BindView(R.id.play_iv)
    ImageView play;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.tv_05)
    TextView tv05;
    @BindView(R.id.ll01)
    LinearLayout ll01;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.ll_04)
    LinearLayout ll04;
    @BindView(R.id.ll_05)
    LinearLayout ll05;
    @BindView(R.id.ll_06)
    LinearLayout ll06;
    @BindView(R.id.l02)
    LinearLayout l02;
    @BindView(R.id.ll_block)
    LinearLayout llytBlock;
    @BindView(R.id.rl_01)
    RelativeLayout rl01;
    Unbinder unbinder;
    @BindView(R.id.jz_player)
    JZPlayer jzPlayer;
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.edit_bg_iv)
    ImageView edit_bg_iv;
    private PopupWindow popWindow;

    /**
     * Set by openCamera, which also sets imageUri. imageUri is read when REQUEST_CAPTURE returns,
     * so openCamera must run before that result arrives.
     */
    private File mFile;
    private Uri imageUri;
    /**
     * Set by cropPhoto and read when REQUEST_PICK_UP returns, so it always points to the file from
     * the most recent crop.
     */
    private Uri outputUri;
    @Override
    protected int layoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class. The Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This screen is a top-level tab, so the shared header hides its back button.
        backLl.setVisibility(View.GONE);
        // onResume calls this too, so the profile is refreshed whenever the tab comes back to the
        // foreground.
        getUserData();
        titleTv.setText("我的");

        // When the video ends, the overlay play icon comes back so the user can start it again.
        jzPlayer.setCompleteListener(new JZPlayer.OnPlayCompleteListener() {
            @Override
            public void onComplete() {
               play.setVisibility(View.VISIBLE);
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        getUserData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops every video and puts back the overlay icon. The player's own
        // button is hidden so play_iv stays the only play control.
        play.setVisibility(View.VISIBLE);
        JZPlayer.releaseAllVideos();
        jzPlayer.hidePlayButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bound views. Network callbacks that arrive later rely on the getView()
        // check in getUserData.
        unbinder.unbind();
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, the overlay icon is restored and the player's button hidden, as in
        // onPause. Both branches send a "close" broadcast.
        if (!hidden) {
            play.setVisibility(View.VISIBLE);
            if (jzPlayer!=null){
                jzPlayer.hidePlayButton();
            }
            getContext().sendBroadcast(new Intent("close"));

        } else {
            JZPlayer.releaseAllVideos();
            getContext().sendBroadcast(new Intent("close"));
        }
    }


    /**
     * One handler for every bound click. The avatar, name and intro all lead to toUserIndex.
     */
    @OnClick({R.id.rl_01, R.id.ll01, R.id.ll_03, R.id.ll_04, R.id.ll_05, R.id.ll_06, R.id.l02,R.id.play_iv,R.id.tv_02,R.id.tv_03,R.id.tv01,R.id.iv01,R.id.tv_05,R.id.ll_block,R.id.edit_bg_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv01:
            case R.id.tv01:
            case R.id.tv_05:
                toUserIndex();
                break;
            //身份认证
            case R.id.ll01:
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkMemberInfo) throws Exception {
                        super.onSuccess(toast, type, o, checkMemberInfo);
                        // people_type selects the branch. Empty does nothing. "-1" opens the
                        // simple info form. "0" or "3" opens the profession choice. "1" shows the
                        // already-certified-as-model toast. Any other value, for example "2",
                        // shows the photographer toast.
                        if (checkMemberInfo.getPeople_type().isEmpty()) {
                            return;
                        }
                        if (checkMemberInfo.getPeople_type().equals("-1")) {
                            SimpleCompleteInfoActivity.toSimpleComplete(getContext(), MyUtils.FROM_CHAGE);
                        } else if (checkMemberInfo.getPeople_type().equals("0")||checkMemberInfo.getPeople_type().equals("3")) {
                            ChooseProfessionActivity.toChooseProfession(getContext());
                        } else if (checkMemberInfo.getPeople_type().equals("1")) {
                            Toast.makeText(getContext(), "您已成功认证为模特,无需再次认证", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "您已成功认证为摄影师,无需再次认证", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        super.onFail(toast, type, o);
                    }
                }).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
                break;
            //我的动态
            case R.id.l02:
                MyPublishActivity.toMyPublic(getContext());
                break;
            //消息
            case R.id.ll_03:
                MessageActivity.toMessage(getContext());
                break;
            //拉黑
            case R.id.ll_block:
                startVerifyActivity(MyBlockActivity.class);
                break;
            //客服
            case R.id.ll_04:
                ServerActivity.toServer(getContext());
                break;
            //帮助中心
            case R.id.ll_05:
                HelpCenterActivity.toHelp(getContext());

                break;
            //设置
            case R.id.ll_06:
                SettingActivity.toSetting(getContext());
                break;
            // Starts the video and hides the overlay icon. The icon returns on completion, on
            // pause or when the tab is shown again.
            case R.id.play_iv:
                jzPlayer.startVideo();
                play.setVisibility(View.GONE);
                break;
            case R.id.edit_bg_iv:
                //更换背景
                showPop(view);
                break;
            // Opens the same search-result screen for follows and fans; only the last argument
            // differs, "follow" or "fans".
            case R.id.tv_02:
                SearchResultActivity.ToFollowFans(getContext(), BaseApplication.basePreferences.getUid(), "follow");
                break;
            case R.id.tv_03:
                SearchResultActivity.ToFollowFans(getContext(), BaseApplication.basePreferences.getUid(), "fans");
                break;
        }
    }

    /**
     * 显示相册/拍照选择popupWindow
     */
    private void showPop( View view) {
        // The popup layout is scaled by ScaleScreenHelperFactory and shown full-screen and
        // focusable. tv_01 is the camera, tv_02 the gallery and tv_03 cancel.
        View popView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.pop_select_photo, null));
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView select_01 = popView.findViewById(R.id.tv_01);
        TextView select_02 = popView.findViewById(R.id.tv_02);
        TextView select_03 = popView.findViewById(R.id.tv_03);
        select_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Asks for camera and storage permissions under code 100. The answer comes back
               // through onRequestPermissionsResult, and PermissionGen then calls toCamera or
               // permissionDenial. The camera is only opened from there.
               PermissionGen.needPermission(UserFragment.this,MATISSE_REQUEST_CODE,new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                });
                popWindow.dismiss();
            }
        });
        select_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user pick exactly one image. It returns through onActivityResult under
                // MATISSE_REQUEST_CODE, which is the same 100 as the permission code; the two
                // never clash because they come back through different callbacks.
                Matisse.from(UserFragment.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .theme(R.style.Matisse_Dracula)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(1f)
                        .imageEngine(new GlideEngine())
                        .forResult(MATISSE_REQUEST_CODE);
                popWindow.dismiss();
            }
        });
        select_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        popWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup when the
        // user taps outside it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void openCamera() {
        // A new file from FileStorage receives the photo.
        mFile = new FileStorage().createCropFile();
        // On Android 7.0 and above the camera app needs a content URI from FileProvider under
        // MyUtils.AUTHOR_PROVIDERS. If that call throws, a plain file URI is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上通过FileProvider共享文件
            try {
                imageUri = FileProvider.getUriForFile(getContext(), MyUtils.AUTHOR_PROVIDERS, mFile);
            } catch (Exception e) {
                e.printStackTrace();
                imageUri = Uri.fromFile(mFile);
            }
        } else {
            imageUri = Uri.fromFile(mFile);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the camera app read the content URI it was given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo is written to imageUri rather than returned in the result Intent.
        // onActivityResult therefore crops imageUri, not data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @PermissionSuccess(requestCode = 100)
    public void toCamera(){
        openCamera();
    }

    @PermissionFail(requestCode =  100)
    public void permissionDenial(){
        Toast.makeText(getContext(),"请授予权限后重试",Toast.LENGTH_SHORT).show();
    }

    /**
     * Forwards the system result to PermissionGen. Without this line, neither annotated method
     * would ever run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void  toUserIndex(){

        new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkMemberInfo) throws Exception {
                super.onSuccess(toast, type, o, checkMemberInfo);
                // Types "0" and "3" open the personal home page. Every other value, an empty one
                // included, opens IndexActivity with that type.
                if (checkMemberInfo.getPeople_type().equals("0")||checkMemberInfo.getPeople_type().equals("3")) {

                    PersonalHomePageActivity.toPersonalHomePage(getContext(), BaseApplication.basePreferences.getUid());
                }else {
                    IndexActivity.toIndex(getContext(),BaseApplication.basePreferences.getUid(),checkMemberInfo.getPeople_type());
                }
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).execute(true);
    }

    private void getUserData(){
        new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, UserIndexAsyPost.UserIndexInfo userIndexInfo) throws Exception {
                // The response can arrive after onDestroyView. Returning here keeps the handler
                // from touching unbound views.
                if (getView() == null) return;
                super.onSuccess(toast, type, o, userIndexInfo);
                // The avatar path is appended to the media base URL. setResource is overridden so
                // the loaded bitmap is shown as a circular drawable.
                Glide.with(getContext()).load("http://media.example/api/"+userIndexInfo.getData().getAvatar()).asBitmap().into(new BitmapImageViewTarget(iv01){
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getContext()
                                        .getResources(), resource);
                                drawable.setCircular(true);
                                iv01.setImageDrawable(drawable);
                            }
                        });
                        // Sex "2" shows the female icon; any other value shows the male icon.
                        if (userIndexInfo.getData().getSex().equals("2")) {
                            iv02.setImageResource(R.mipmap.mine_women);
                        } else {
                            iv02.setImageResource(R.mipmap.mine_man);
                        }
                        tv01.setText(userIndexInfo.getData().getUsername());
                        tv05.setText(userIndexInfo.getData().getIntro());
                        tv02.setText(userIndexInfo.getData().getFollow()+" 关注");
                        tv03.setText(userIndexInfo.getData().getFans()+" 粉丝");
                        tv04.setText(userIndexInfo.getData().getLike()+" 赞");

                // A null count leaves the badge unchanged. A count from 1 to 99 is shown as it is,
                // for example "5". Anything above 99 is shown as "99", so "150" displays "99". A
                // count of 0 or less hides the badge.
                if (userIndexInfo.getData().getMessage_num()!=null){
                    if (Integer.valueOf(userIndexInfo.getData().getMessage_num())>0){
                        messageCountTv.setVisibility(View.VISIBLE);
                        if (Integer.valueOf(userIndexInfo.getData().getMessage_num())>99){
                            messageCountTv.setText("99");

                        }else {
                            messageCountTv.setText(userIndexInfo.getData().getMessage_num());
                        }
                    }else {
                        messageCountTv.setVisibility(View.GONE);
                    }
                }
                // The member video and its thumbnail come from the same base URL. The thumbnail is
                // loaded into the player's own thumbImageView.
                jzPlayer.setVideo("http://media.example/api/"+userIndexInfo.getData().getVideo_member(),0,false,"");
                GlideLoader.getInstance().get("http://media.example/api/"+userIndexInfo.getData().getPicurl(),bgIv);
                GlideLoader.getInstance().get("http://media.example/api/"+userIndexInfo.getData().getPic_member(),jzPlayer.thumbImageView);

            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                super.onFail(toast, type, o);
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).setUid(BaseApplication.basePreferences.getUid()).execute(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns early. A successful one crops the photo the camera wrote to
        // imageUri.
        if (requestCode==REQUEST_CAPTURE) {
           if (resultCode!=RESULT_OK){
               return;
           }
            cropPhoto(imageUri);
        }
        if (requestCode==MATISSE_REQUEST_CODE&&resultCode==RESULT_OK){
            // Only one image can be chosen, so the first URI in the result is the user's pick.
            Uri uri=Matisse.obtainResult(data).get(0);
         cropPhoto(uri);

        }
        // The cropped file at outputUri is Base64-encoded and uploaded, and it is also shown in
        // bgIv straight away. If the upload fails, upDateBg reloads the server's background and
        // replaces this preview.
        if (requestCode==REQUEST_PICK_UP&&resultCode==RESULT_OK){
            String img=outputUri.getPath();
            upDateBg(UtilBase64.encodeBase64File(img));
            Glide.with(getContext()).load(outputUri.getPath()).into(bgIv);
        }
    }

    private void cropPhoto(Uri uri) {
        // Each crop gets a fresh output file. Its URI is kept in outputUri for the REQUEST_PICK_UP
        // result.
        outputUri = Uri.fromFile(new FileStorage().createCropFile());
        // 1.创建意图，并设置intent属性等于"com.android.camera.action.CROP"，即照片的裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // 2.设置uri和参数格式
        intent.setDataAndType(uri, "image/*"); // 设置数据源，并将其转换为要处理的数据格式，即uri
        // 3.设置外部用于剪切功能的应用，并设置大小返回程序
        intent.putExtra("crop", "true");  //裁剪开关
        // The crop box is fixed at 2:1, and the output size asked for is 1080 by 515 pixels.
        intent.putExtra("aspectX", 2); //裁剪框的X轴和Y轴的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", false); //是否缩放
        // With return-data false, the cropped image is written only to outputUri. onActivityResult
        // reads it from there, not from the Intent.
        intent.putExtra("return-data", false); //是否需要返回结果
        intent.putExtra("output", outputUri); //输出地址
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //输出格式
        intent.putExtra("noFaceDetection", true); //去除人脸识别
        intent.putExtra("outputX", 1080); //输出的图片大小宽度
        intent.putExtra("outputY", 515);  //输出的图片大小高度
        startActivityForResult(intent, REQUEST_PICK_UP);
    }

    /**
     * Sends the Base64 image for the current user. On success it only shows a toast, because
     * onActivityResult has already shown the new image.
     */
    private void upDateBg(String img){
        new EditPicUrlAsyPost(new AsyCallBack<EditPicUrlAsyPost.EditInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, EditPicUrlAsyPost.EditInfo editInfo) throws Exception {
                super.onSuccess(toast, type, o, editInfo);
                Toast.makeText(getContext(),"更换背景成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure, the profile is fetched again and the server's background is put back
                // into bgIv. This replaces the local preview of the image that failed to upload.
                new UserIndexAsyPost(new AsyCallBack<UserIndexAsyPost.UserIndexInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, UserIndexAsyPost.UserIndexInfo userIndexInfo) throws Exception {
                        super.onSuccess(toast, type, o, userIndexInfo);
                        GlideLoader.getInstance().get("http://media.example/api/"+userIndexInfo.getData().getPicurl(),bgIv);
                    }
                }).setUid(BaseApplication.basePreferences.getUid()).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
            }
        }).setImg(img).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
    }
}
