/*
 * Manages the user's avatar list in a 3-column grid. The list is loaded for the stored uid and
 * reloaded after each upload. The header button opens Matisse for one image; the chosen file is
 * passed through UtilBase64.encodeBase64File and uploaded. In each cell, the picture returns its
 * path as the "path" result and closes the screen, and the tv_01 button deletes that icon on the
 * server and, on success, drops it from the local list.
 */
package com.lc.model.activity.user;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.conn.HeadIconDelAsyPost;
import com.lc.model.conn.HeadIconListAsyPost;
import com.lc.model.conn.HeadIconUploadAsyPost;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilBase64;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's avatar library: upload a picture, delete one, or tap one to return its path as "path".
 */
public class ChangeHeadIconActivity extends BaseActivity {

    /**
     * Request code that links the Matisse launch to its result in onActivityResult.
     */
    private int REQUEST_PHOTO = 100;
    private TextView mTitleTv;
    private RecyclerView mRv;
    /**
     * Backing list of the adapter; it is changed in place and never replaced, so the adapter
     * always reads the current contents.
     */
    private List<HeadIconListAsyPost.HeadIconListInfo.DataBean> mIcons = new ArrayList<>();
    private HeadIconAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_head_icon);
    }

    @Override
    public void findView() {
        mTitleTv = findViewById(R.id.title_tv);
        mRv = findViewById(R.id.rv);
    }

    @Override
    public void initView() {
        mTitleTv.setText("选择头像");
        // The adapter is created before initData calls getList, so the success callback always has
        // an adapter to notify.
        mAdapter = new HeadIconAdapter();
        mRv.setLayoutManager(new GridLayoutManager(context, 3));
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        getList();
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.tv_01).setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_01:
                // maxSelectable(1) limits the pick to one image, which is why onActivityResult
                // reads only index 0.
                Matisse.from(ChangeHeadIconActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .theme(R.style.Matisse_Dracula)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(1.0f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_PHOTO);
                break;
        }
    }

    private void getList() {
        new HeadIconListAsyPost(new AsyCallBack<HeadIconListAsyPost.HeadIconListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, HeadIconListAsyPost.HeadIconListInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                // Clears before adding, so each reload replaces the grid instead of appending to
                // it.
                mIcons.clear();
                mIcons.addAll(info.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code does nothing.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            new HeadIconUploadAsyPost(new AsyCallBack<HeadIconUploadAsyPost.HeadIconUploadInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, HeadIconUploadAsyPost.HeadIconUploadInfo info) throws Exception {
                    super.onSuccess(toast, type, o, info);
                    // After an upload the whole list is fetched again, not patched, so the new
                    // icon appears just as the server lists it.
                    getList();
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                }
            }).setUserId(BaseApplication.basePreferences.getUid()).setImg(UtilBase64.encodeBase64File(Matisse.obtainPathResult(data).get(0))).execute(true);
        }
    }

    private class HeadIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous holder is enough, because views are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_head_icon, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Final so the click handlers below keep the icon that was bound to this cell.
            final HeadIconListAsyPost.HeadIconListInfo.DataBean icon = mIcons.get(position);
            ImageView iv01 = holder.itemView.findViewById(R.id.iv_01);
            GlideLoader.getInstance().get("http://server.example/app/Api/" + icon.getUrl(), iv01);
            iv01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns the relative url, not a full address, to the caller.
                    setResult(RESULT_OK, new Intent().putExtra("path", icon.getUrl()));
                    finish();
                }
            });
            holder.itemView.findViewById(R.id.tv_01).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new HeadIconDelAsyPost(new AsyCallBack<HeadIconDelAsyPost.HeadIconDelInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, HeadIconDelAsyPost.HeadIconDelInfo info) throws Exception {
                            super.onSuccess(toast, type, o, info);
                            // Removes the captured object from the list, not by position, so a
                            // shift in positions since binding does not hit the wrong entry.
                            mIcons.remove(icon);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setUserId(BaseApplication.basePreferences.getUid()).setImg_id(icon.getId()).execute(false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mIcons.size();
        }
    }
}
