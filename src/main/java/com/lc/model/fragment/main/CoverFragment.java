/*
 * Shows a paged list of cover items, fetched by IndexCoverAsyPost for the stored user id and
 * selected area, with a video player over the list that plays the video of a tapped item. getData
 * is the one loader: it sends the current page, then replaces or appends coverBeans, sets
 * canLoadMore from the response, and in onEnd finishes the list's refresh and no-more state.
 * Picking a city and blocking a user both reset page to 1 and reload. Any "close" broadcast
 * reaches BackReceiver, which stops playback and hides the player; ModelFragment sends it on tab
 * changes and this fragment sends it when shown. The receiver is registered in onActivityCreated
 * and unregistered in onDestroyView.
 */
package com.lc.model.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.register.SelectCityActivity;
import com.lc.model.adapter.recyclerview.CoverRvAdapter;
import com.lc.model.adapter.recyclerview.IndexVideoRvAdapter;
import com.lc.model.bean.CoverBean;
import com.lc.model.conn.DefriendOneAsyPost;
import com.lc.model.conn.IndexCoverAsyPost;
import com.lc.model.view.BlockDiaLog;
import com.lc.model.view.JZPlayer;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class CoverFragment extends AppV4Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.local_ll)
    LinearLayout localLl;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    @BindView(R.id.jz_player)
    JZPlayer jzPlayer;
    private Unbinder unbinder;
    /**
     * Request code for the city picker; onActivityResult acts only on this code.
     */
    private int REQUEST_LOCAL = 10;
    /**
     * One list shared by all pages: cleared on page-1 loads, appended on load-more, and handed to
     * the adapter after each successful load.
     */
    private List<CoverBean> coverBeans = new ArrayList<>();
    private CoverRvAdapter coverRvAdapter;
    private PopupWindow popupWindow;

    /**
     * While true, setUserVisibleHint returns at once, because it can be called before the views
     * exist; onActivityCreated sets it false and replays the current hint.
     */
    public boolean canExcute = true;
    /**
     * Lets initPageData run at most once, on the first visible hint after setup.
     */
    public boolean isFirstExcute = true;

    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * 1-based page number sent with each request; getData raises it before a load-more request and
     * lowers it again if that request fails.
     */
    private int page = 1;

    /**
     * Set from the last successful response's is_next; onEnd turns it into the list's no-more
     * state.
     */
    private boolean canLoadMore = false;

    private BackReceiver backReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view from super.onCreateView; the Unbinder is kept so onDestroyView
        // can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        backReceiver = new BackReceiver();
        // Matches the "close" action sent by onHiddenChanged here and by ModelFragment on tab
        // changes and hide/show.
        IntentFilter intentFilter = new IntentFilter("close");

        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lrv.setLayoutManager(linearLayoutManager);
        coverRvAdapter = new CoverRvAdapter(getContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(coverRvAdapter);
        lRecyclerViewAdapter.removeFooterView();
        lrv.setAdapter(lRecyclerViewAdapter);
        // First load: page is still 1, so this fetches page 1 into an empty list.
        getData(false);
        lrv.setPullRefreshEnabled(false);
        // Registered on the Context and paired with unregisterReceiver in onDestroyView, which must
        // receive this same instance.
        getContext().registerReceiver(backReceiver, intentFilter);
        lrv.setOnRefreshListener(this);
        lrv.setOnLoadMoreListener(this);
        // Only the first pass through here clears the guard and replays the visibility hint that
        // was skipped before the views existed.
        if (canExcute) {
            canExcute = false;
            setUserVisibleHint(getUserVisibleHint());
        }
        lRecyclerViewAdapter.removeFooterView();

        // Closing the player by hand stops every video, releases this player, hides it and clears
        // the stored cover-show flag.
        jzPlayer.getCloseIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JZPlayer.releaseAllVideos();
                jzPlayer.release();
                jzPlayer.setVisibility(View.GONE);
                BaseApplication.basePreferences.setCoverShow(false);
            }
        });

        // When a video finishes, the player is torn down the same way as the close button does it.
        jzPlayer.setCompleteListener(new JZPlayer.OnPlayCompleteListener() {
            @Override
            public void onComplete() {
                JZPlayer.releaseAllVideos();
                jzPlayer.release();
                jzPlayer.setVisibility(View.GONE);
                BaseApplication.basePreferences.setCoverShow(false);
            }
        });

        coverRvAdapter.setCallBack(new IndexVideoRvAdapter.OnClickVideoCallBack() {
            @Override
            public void onClickVideo(String videoPath) {
                // A null or empty path is ignored and the player stays as it was.
                if (videoPath == null || videoPath.isEmpty()) {
                    return;
                }
                jzPlayer.setVisibility(View.VISIBLE);
                // The item's relative path is appended to a fixed base URL, and the stored flag
                // marks the player as showing.
                jzPlayer.setVideo("http://media.example/Api/" + videoPath, 0, true, "");
                BaseApplication.basePreferences.setCoverShow(true);
            }
        });

        coverRvAdapter.setItemCallback(new CoverRvAdapter.OnClickItemCallback() {
            @Override
            public void onClickBlock(String id) {
                // Only the dialog's confirm button blocks anything; it passes the current user id
                // and the tapped item's id to defriendOne.
                final BlockDiaLog blockDiaLog = new BlockDiaLog(getActivity(), R.style.Dialog);
                blockDiaLog.show();
                blockDiaLog.setCallBack(new BlockDiaLog.ClickCallBack() {
                    @Override
                    public void onClickConfirm() {
                        defriendOne(BaseApplication.basePreferences.getUid(), id);
                    }
                });
            }
        });
    }

    /**
     * Stops all videos, hides the player and clears the cover-show flag on each "close" broadcast;
     * unlike the close button it does not call release() on this player.
     */
    public class BackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            JZPlayer.releaseAllVideos();
            jzPlayer.setVisibility(View.GONE);
            BaseApplication.basePreferences.setCoverShow(false);
        }
    }

    /**
     * Posts the block request for uid and bid. A success whose info.type is "1" shows a toast and
     * reloads from page 1, replacing the list; any other type changes nothing, and a failure shows
     * the server's message.
     */
    public void defriendOne(String uid, String bid) {
        new DefriendOneAsyPost(uid, bid, new AsyCallBack<DefriendOneAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DefriendOneAsyPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info.type.equals("1")) {
                    UtilToast.show("屏蔽成功");
                    page = 1;
                    getData(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (canExcute) {
            return;
        }
        if (isVisibleToUser && isFirstExcute) {
            initPageData("1", false, false);
            isFirstExcute = false;
        }

        getUserVisibleHint();
    }

    private void initPageData(String page, final boolean isSwiperRefresh, boolean loadMore) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Must receive the same receiver instance that onActivityCreated registered.
        getContext().unregisterReceiver(backReceiver);
    }

    @OnClick({R.id.local_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.local_ll:
                // Opens the city picker with from=local; the chosen city comes back through
                // onActivityResult.
                startActivityForResult(new Intent(getContext(), SelectCityActivity.class).putExtra("from", "local"), REQUEST_LOCAL);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            jzPlayer.setVisibility(View.GONE);
            JZPlayer.releaseAllVideos();
            getContext().sendBroadcast(new Intent("close"));
        } else {
            if (jzPlayer != null) {
                jzPlayer.setVisibility(View.GONE);
                JZPlayer.releaseAllVideos();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops all videos and hides the player; the stored cover-show flag is
        // left unchanged.
        JZPlayer.releaseAllVideos();
        jzPlayer.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the city picker's code with result code 11. The city is stored before
        // getData runs, because getData reads the selected area when it builds the request.
        if (requestCode == REQUEST_LOCAL && resultCode == 11) {
            String city = data.getStringExtra("city_id");
            page = 1;
            BaseApplication.basePreferences.setSelectArea(city);
            getData(false);
        }
    }

    /**
     * loadMore=true fetches the next page and appends it; false reloads the current page, normally
     * 1, and replaces the list. The request carries the stored user id, selected area and page as
     * a string.
     */
    private void getData(final boolean loadMore) {
        if (loadMore) {
            // Example: with page 2, a load-more asks for page 3, and a failure sets page back to
            // 2.
            page++;
        }
        new IndexCoverAsyPost(new AsyCallBack<IndexCoverAsyPost.IndexCoverInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, IndexCoverAsyPost.IndexCoverInfo indexCoverInfo) throws Exception {
                super.onSuccess(toast, type, o, indexCoverInfo);
                if (loadMore) {
                    coverBeans.addAll(indexCoverInfo.getData());
                } else {
                    coverBeans.clear();
                    coverBeans.addAll(indexCoverInfo.getData());
                }
                // An is_next of "1" means more pages exist; any other value ends paging.
                if (indexCoverInfo.getIs_next().equals("1")) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
                coverRvAdapter.setCoverBeans(coverBeans);
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                super.onFail(toast, type, o);
                // A failed load-more asks for the same page again next time.
                if (loadMore) {
                    page--;
                }
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                // If the fragment's view is gone, the bound views may already be cleared, so
                // everything is skipped, including super.onEnd.
                if (getView() == null) return;
                super.onEnd(toast, type);
                // Only first-page loads finish the refresh. Every load, load-more too, updates the
                // no-more state, which also ends a running load-more.
                if (!loadMore) {
                    // Only page-1 loads finish the pull refresh and redraw the whole adapter.
                    lrv.refreshComplete(1);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                if (canLoadMore) {
                    lrv.setNoMore(false);
                } else {
                    lrv.setNoMore(true);
                }
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .setCity_id(BaseApplication.basePreferences.getSelectArea())
                .setPage(page + "")
                .execute(false);
    }

    @Override
    protected int layoutId() {
        // Layout this fragment inflates.
        return R.layout.fragment_cover;
    }

    @Override
    public void onRefresh() {
        // Refresh always starts over from page 1 and replaces the list.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced inside getData, not here.
        getData(true);
    }
}
