/*
 * Lets the user write a report against another user, named by the "buid" extra, attach up to nine
 * pictures and submit both. Pictures come from the Matisse picker: onActivityResult appends the
 * returned paths to paths and gives that list to PublishPhotoRvAdapter, whose delete callback
 * removes by position and refreshes it. On submit, report() checks the text, base64-encodes every
 * picture into one comma-joined string, disables the submit button and posts everything with the
 * stored user id. Success shows the server's message and closes the screen; failure shows the
 * toast and turns the button back on.
 */
package com.lc.model.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.adapter.recyclerview.PublishPhotoRvAdapter;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.ReportAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilBitmap;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity implements PublishPhotoRvAdapter.OnDelClickCallBack {

    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.edt_01)
    EditText edt01;
    @BindView(R.id.rv_01)
    RecyclerView rv01;
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_ll)
    LinearLayout titleRightLl;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Request code given to the picker; onActivityResult only takes results that come back with
     * this code.
     */
    private int MATISSE_REQUEST_CODE = 10;
    /**
     * Id of the reported user, read from the launching intent and sent as setBuid.
     */
    private String buid;
    private PublishPhotoRvAdapter photoRvAdapter;
    /**
     * Chosen picture paths in display order; the picker check keeps it at nine or fewer.
     */
    private List<String> paths = new ArrayList<>();

    /**
     * Opens the report screen for the user whose id is buid.
     */
    public static void toReport(Context context, String buid) {
        context.startActivity(new Intent(context, ReportActivity.class).putExtra("buid", buid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        buid = getIntent().getStringExtra("buid");
        titleTv.setText("举报");
        titleRightTv.setText("提交");
        photoRvAdapter = new PublishPhotoRvAdapter(context);
        rv01.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        rv01.setAdapter(photoRvAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        iv01.setOnClickListener(this);
        photoRvAdapter.setCallBack(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_01:
                // The picker is capped at the free slots: with 7 pictures chosen, maxSelectable is
                // 9 - 7 = 2; with 9 the picker is not opened.
                if (paths.size() >= 9) {
                    Toast.makeText(context, "最多可以选择九张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(9 - paths.size())
                        .theme(R.style.Matisse_Dracula)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(1.0f)
                        .imageEngine(new GlideEngine())
                        .forResult(MATISSE_REQUEST_CODE);
                break;
        }
    }

    @OnClick({R.id.title_left_ll, R.id.title_right_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_right_ll:
                report();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves paths unchanged.
        if (requestCode == MATISSE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            paths.addAll(Matisse.obtainPathResult(data));
            photoRvAdapter.setPaths(paths);
        }
    }

    /**
     * The position comes from the adapter and indexes paths, because the adapter was handed that
     * list.
     */
    @Override
    public void onDel(int position) {
        paths.remove(position);
        photoRvAdapter.setPaths(paths);
    }

    private void report() {
        if (edt01.getText().toString().trim().isEmpty()) {
            Toast.makeText(context, "举报内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Pictures are joined with commas and no trailing comma, so three pictures give "a,b,c"
        // and no pictures give "".
        String imgStr = "";
        // If encoding throws, the loop stops and the string built so far is still sent.
        try {
            for (int i = 0; i < paths.size(); i++) {
                imgStr += UtilBitmap.toBase64ByPath(paths.get(i), 2500, 2500, 2000) + (i == paths.size() - 1 ? "" : ",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blocks repeat submits while the request runs; onFail turns it back on, and onSuccess
        // closes the screen instead.
        titleRightLl.setClickable(false);
        new ReportAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, o, baseBean);
                Toast.makeText(ReportActivity.this, baseBean.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(ReportActivity.this, toast, Toast.LENGTH_SHORT).show();
                titleRightLl.setClickable(true);
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .setBuid(buid)
                .setContent(edt01.getText().toString())
                .setImgstr(imgStr)
                .execute(true);
    }
}
