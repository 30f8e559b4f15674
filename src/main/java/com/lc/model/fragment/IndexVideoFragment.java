/*
 * Shows one user's videos in a paged vertical list, built and paged the same way as the photo
 * list. The uid and type arguments set whose videos are requested and how the adapter is built,
 * and deleting is offered only on the logged-in user's own list. A receiver for the
 * "refresh_video" broadcast reloads from page 1; it is registered in onActivityCreated and
 * unregistered in onDestroyView. Video clicks from the adapter are passed on to an outside
 * listener.
 */
package com.lc.model.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.adapter.recyclerview.IndexVideoRvAdapter;
import com.lc.model.conn.IndexVideoListAsyPost;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class IndexVideoFragment extends BaseIndexFragment implements IndexVideoRvAdapter.OnClickVideoCallBack {
    @BindView(R.id.rv_01)
    RecyclerView rv01;
    @BindView(R.id.tv_01)
    TextView tv01;
    Unbinder unbinder;
    private LinearLayoutManager layoutManager;
    private IndexVideoRvAdapter videoRvAdapter;
    private int page = 1;
    private List<IndexVideoListAsyPost.IndexVideoListInfo.DataBean> mDataBeans = new ArrayList<>();
    private boolean canLoadMore = false;
    private String uid;
    /**
     * Root view returned by the base class, kept so ButterKnife can bind to it.
     */
    private View rootView;
    /**
     * Read from the arguments; the adapter only learns whether it equals "2".
     */
    private String type;

    /**
     * Outside listener that receives video clicks; it may stay null, in which case clicks are
     * dropped.
     */
    private IndexVideoRvAdapter.OnClickVideoCallBack clickVideoCallBack;

    public void setClickVideoCallBack(IndexVideoRvAdapter.OnClickVideoCallBack clickVideoCallBack) {
        this.clickVideoCallBack = clickVideoCallBack;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_index_video;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        uid = getArguments().getString("uid");
        type = getArguments().getString("type");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // type must be present in the arguments, since equals is called on it directly.
        videoRvAdapter = new IndexVideoRvAdapter(getContext(), type.equals("2"));

        if (uid.equals(BaseApplication.basePreferences.getUid())) {
            videoRvAdapter.setCanDel(true);
        } else {
            videoRvAdapter.setCanDel(false);
            tv01.setVisibility(View.GONE);
        }
        rv01.setLayoutManager(layoutManager);
        rv01.setAdapter(videoRvAdapter);


        page = 1;
        getVideo(false);
        // The fragment itself receives the adapter's clicks and forwards them in onClickVideo.
        videoRvAdapter.setOnClickVideoCallBack(this);

        receiver = new RefreshVideoReceiver();
        // Any "refresh_video" broadcast while the view exists reloads the list from page 1.
        getContext().registerReceiver(receiver, new IntentFilter("refresh_video"));

        rv01.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (MyUtils.isSlideToBottom(rv01) && canLoadMore) {
                        // Cleared before the request so that further scroll events cannot start a
                        // second load. A successful response sets it again from is_next, a failed
                        // one sets it back to true.
                        canLoadMore = false;
                        getVideo(true);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration in onActivityCreated; each registered receiver has to be
        // unregistered once.
        getContext().unregisterReceiver(receiver);
    }

    @Override
    public View getScrollableView() {
        return rv01;
    }

    /**
     * Created in onActivityCreated so the same instance can be unregistered in onDestroyView.
     */
    public RefreshVideoReceiver receiver;

    /**
     * Same paging as the photo list: a load-more raises page and appends, otherwise the list is
     * replaced; is_next equal to "1" re-enables loading, and the full list is handed to the
     * adapter after the flag is updated.
     */
    private void getVideo(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        }
        new IndexVideoListAsyPost(new AsyCallBack<IndexVideoListAsyPost.IndexVideoListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, IndexVideoListAsyPost.IndexVideoListInfo videoListInfo) throws Exception {
                super.onSuccess(toast, type, o, videoListInfo);

                if (isLoadMore) {
                    mDataBeans.addAll(videoListInfo.getData());
                } else {
                    mDataBeans.clear();
                    mDataBeans.addAll(videoListInfo.getData());
                }
                if (videoListInfo.getIs_next().equals("1")) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
                videoRvAdapter.setDataBeans(mDataBeans);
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
                .setPage("" + page)
                .setUserId(uid)
                .execute(false);
    }

    @Override
    public void onClickVideo(String videoUrl) {
        // Forwards only when a listener was set through setClickVideoCallBack.
        if (clickVideoCallBack != null) {
            clickVideoCallBack.onClickVideo(videoUrl);
        }
    }

    public class RefreshVideoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets to page 1 and replaces the list, the same as the first load.
            page = 1;
            getVideo(false);
        }

    }
}
