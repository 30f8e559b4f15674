/*
 * Shows one user's photos in a paged vertical list and lets a chosen photo be cropped and uploaded
 * as a cover image. List pages are requested with the uid from the fragment arguments; each
 * response either replaces or extends mDataBeans, and the scroll listener asks for the next page
 * while the server reports more. Choosing a photo stores its id and row position, downloads the
 * image on a worker thread into a local file and opens the system crop activity. onActivityResult
 * then uploads the cropped file and, only after that succeeds, sends the set-cover request for the
 * stored id and refreshes that row, so photoId, pos, imageUri and outputUri must be set in that
 * order.
 */
package com.lc.model.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.adapter.recyclerview.IndexPhotoRvAdapter;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.IndexPhotoListAsyPost;
import com.lc.model.conn.SetImageCoverAsyPost;
import com.lc.model.conn.UpLoadCoverAsyPost;
import com.lc.model.utils.FileStorage;
import com.lc.model.utils.MyUtils;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilBitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class IndexPhotoFragment extends BaseIndexFragment {
    @BindView(R.id.rv_01)
    RecyclerView rv01;
    @BindView(R.id.tv_01)
    TextView tv01;
    /**
     * Bound in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private IndexPhotoRvAdapter photoRvAdapter;
    /**
     * This is the 1-based page number sent with each list request. getData raises it before a
     * load-more request and lowers it again when that request fails, and onActivityCreated and
     * getRefreshData reset it to 1.
     */
    private int page = 1;
    private List<IndexPhotoListAsyPost.IndexPhotoListInfo.DataBean> mDataBeans = new ArrayList<>();
    /**
     * This gates the scroll listener. It is set from the server's is_next flag and cleared as soon
     * as a load-more starts, so that repeated bottom scroll events send only one request. A failed
     * load-more sets it back to true.
     */
    private boolean canLoadMore = false;
    private String uid;

    /**
     * Destination file of the crop, created in cropPhoto and read back by path in
     * onActivityResult.
     */
    private Uri outputUri;
    private CircleProgressDialog mCircleProgressDialog;

    /**
     * Request code that ties the crop activity's result to the upload branch in onActivityResult.
     */
    private int REQUEST_PICK_UP = 10;
    /**
     * Source image for the crop: a content URI on Android 7.0 and later, a file URI before that.
     */
    private Uri imageUri;
    /**
     * Id and adapter position of the photo chosen in onSelectPhoto, kept for the set-cover request
     * and the row refresh after the crop result returns.
     */
    private String photoId;
    private int pos;

    @Override
    protected int layoutId() {
        return R.layout.fragment_index_photo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        // The uid decides whose photos are requested and, compared with the logged-in uid in
        // onActivityCreated, whether deleting is offered.
        uid = getArguments().getString("uid");

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv01.setLayoutManager(layoutManager);

        photoRvAdapter = new IndexPhotoRvAdapter(getContext());

        rv01.setItemAnimator(new DefaultItemAnimator());

        rv01.setAdapter(photoRvAdapter);

        // Only the owner's own list allows deleting; for any other user tv01 is also hidden.
        if (uid.equals(BaseApplication.basePreferences.getUid())) {
            photoRvAdapter.setCanDel(true);
        } else {
            photoRvAdapter.setCanDel(false);
            tv01.setVisibility(View.GONE);
        }

        page = 1;
        // Loads the first page and replaces any list content.
        getData(false);

        rv01.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so scrolling back up never starts a load.
                if (dy > 0) {
                    if (MyUtils.isSlideToBottom(rv01) && canLoadMore) {
                        // Cleared before the request so that the following scroll callbacks cannot
                        // start a second load. A successful response sets it again from is_next, a
                        // failed one sets it back to true.
                        canLoadMore = false;
                        getData(true);
                    }
                }
            }
        });

        photoRvAdapter.setSelectPhotoListener(new IndexPhotoRvAdapter.OnSelectPhotoListener() {
            @Override
            public void onSelectPhoto(int position, String photoId, String url, int width, int height) {
                Toast.makeText(getContext(), "当前图片不符合要求  请选择需要的区域", Toast.LENGTH_SHORT).show();
                IndexPhotoFragment.this.photoId = photoId;
                IndexPhotoFragment.this.pos = position;
                // A non-cancelable dialog stays up while the image is downloaded and saved; it is
                // closed in cropPhoto on success or by dismissProgressOnUiThread on any exception.
                mCircleProgressDialog = new CircleProgressDialog(getContext());
                mCircleProgressDialog.setCancelable(false);
                mCircleProgressDialog.setProgressColor(Color.parseColor("#FFFFFF"));//设置进度的颜色
                mCircleProgressDialog.setTextColor(Color.parseColor("#FFFFFF"));//设置字体的颜色
                mCircleProgressDialog.setText("正在处理");
                mCircleProgressDialog.showDialog();
                // Glide's get() blocks until the bitmap is ready, so the download and file write
                // run on a separate thread rather than the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The server-relative url is loaded centre-cropped to the width and
                            // height the adapter reported; for example 600 by 400 yields a 600 by
                            // 400 bitmap.
                            Bitmap bitmap = Glide.with(getContext())
                                    .load("http://backend.example/app/Api/" + url)
                                    .asBitmap()
                                    .centerCrop()
                                    .into(width, height)
                                    .get();
                            FileStorage fileStorage = new FileStorage();
                            File file = UtilBitmap.saveBitmap(bitmap, fileStorage.createCropFile().getAbsolutePath());
                            Log.d("IndexPhotoRvAdapter", file.getPath());
                            // From Android 7.0 a file URI handed to another app raises
                            // FileUriExposedException, so a FileProvider content URI is used there
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //添加 FileProvider 权限
                                imageUri = FileProvider.getUriForFile(getContext(), MyUtils.AUTHOR_PROVIDERS, file);
                            } else {
                                imageUri = Uri.fromFile(file);
                            }
                            // Passes the larger side, for example 600 for a 600 by 400 image.
                            cropPhoto(width > height ? width : height);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            dismissProgressOnUiThread();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            dismissProgressOnUiThread();
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissProgressOnUiThread();
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops and other request codes do nothing.
        if (requestCode == REQUEST_PICK_UP && resultCode == Activity.RESULT_OK) {
            final String path = outputUri.getPath();
            try {
                // Two chained requests: the cropped file is uploaded first, and the cover is set
                // for photoId only inside the upload's success callback, so a failed upload leaves
                // the cover unchanged and shows the server's message.
                new UpLoadCoverAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, BaseBean bean) throws Exception {
                        super.onSuccess(toast, type, bean);
                        new SetImageCoverAsyPost(new AsyCallBack<BaseBean>() {
                            @Override
                            public void onSuccess(String toast, int type, BaseBean bean) throws Exception {
                                super.onSuccess(toast, type, bean);
                                // Refreshes only the row stored in pos when the photo was chosen.
                                photoRvAdapter.notifyDataRangerd(pos);
                                Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFail(String fail, int type) throws Exception {
                                super.onFail(fail, type);
                                Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
                            }
                        }).setUserId(BaseApplication.basePreferences.getUid())
                                .setImage_id(photoId)
                                .execute(false);
                    }

                    @Override
                    public void onFail(String fail, int type) throws Exception {
                        super.onFail(fail, type);
                        Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
                    }
                }).setImg(UtilBitmap.toBase64ByPath(path, 1500, 1500, 80))
                        .setUserId(BaseApplication.basePreferences.getUid())
                        .execute(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the progress dialog opened in onSelectPhoto when the worker thread fails before
     * cropPhoto. A dialog whose activity has gone went with its window.
     */
    private void dismissProgressOnUiThread() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    mCircleProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 裁剪图片
     */
    private void cropPhoto(int px) {
        // Closes the dialog opened in onSelectPhoto on the success path.
        mCircleProgressDialog.dismiss();
        outputUri = Uri.fromFile(new FileStorage().createCropFile());
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the crop activity read the content URI built for Android 7.0 and later.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        //1比1 为方形
        if (android.os.Build.MODEL.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        // With return-data false the crop is written to the EXTRA_OUTPUT file instead of being
        // returned in the result Intent, which is why onActivityResult reads outputUri.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        // Requests a 1000 by 1000 output image.
        intent.putExtra("outputX", 1000);
        intent.putExtra("outputY", 1000);
        startActivityForResult(intent, REQUEST_PICK_UP);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View getScrollableView() {
        return rv01;
    }

    /**
     * Public reload that starts again at page 1 and replaces the list.
     */
    public void getRefreshData() {
        page = 1;
        getData(false);
    }

    /**
     * Loads one page for uid. A load-more first raises page, for example from 1 to 2, then appends
     * the result; otherwise the list is cleared and refilled with the current page. The adapter
     * always receives the whole accumulated list.
     */
    private void getData(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        }
        new IndexPhotoListAsyPost(new AsyCallBack<IndexPhotoListAsyPost.IndexPhotoListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, IndexPhotoListAsyPost.IndexPhotoListInfo photoListInfo) throws Exception {
                super.onSuccess(toast, type, o, photoListInfo);
                if (isLoadMore) {
                    mDataBeans.addAll(photoListInfo.getData());
                    photoRvAdapter.setDataBeans(mDataBeans);
                } else {
                    mDataBeans.clear();
                    mDataBeans.addAll(photoListInfo.getData());
                    photoRvAdapter.setDataBeans(mDataBeans);
                }
                // Only the string "1" allows further loads; any other value stops the scroll
                // listener from requesting more.
                if (photoListInfo.getIs_next().equals("1")) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            }

            @Override
            public void onFail(String fail, int type) throws Exception {
                super.onFail(fail, type);
                Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
                // The same page is asked again on the next scroll to the bottom.
                if (isLoadMore) {
                    page--;
                    canLoadMore = true;
                }
            }
        })
                .setPage(page + "")
                .setUserId(uid)
                .execute(false);
    }
}
