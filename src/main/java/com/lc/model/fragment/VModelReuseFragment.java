/*
 * Shows one of two scrollable model lists under a banner header, chosen by the "pos" argument: 0
 * gives a video list that can play clips in an overlay player and lets the user block an entry,
 * and any other value gives an image list whose user taps open a profile. onActivityCreated builds
 * the adapter for that mode, adds the header, registers a broadcast receiver and loads page 1.
 * Pull-to-refresh, load-more and the receiver all lead into getData, which calls the matching
 * endpoint and refills the list and the banner. The page counter, both lists and the player's
 * visibility are shared state changed by these callbacks and by the receiver.
 */
package com.lc.model.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.adapter.recyclerview.ModelReuseImgRvAdapter;
import com.lc.model.adapter.recyclerview.ModelReuseVideoRvAdapter;
import com.lc.model.bean.ModelHotBean;
import com.lc.model.bean.ModelSuperBean;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.DefriendOneAsyPost;
import com.lc.model.conn.VModelHotAsyPost;
import com.lc.model.conn.VModelSuperAsyPost;
import com.lc.model.inter.OnClickUser;
import com.lc.model.view.BlockDiaLog;
import com.lc.model.view.JZPlayer;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own refresh and load-more listener, so both list gestures call straight back
 * into getData.
 */
public class VModelReuseFragment extends AppV4Fragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.lrv)
    LRecyclerView mLrv;
    Unbinder unbinder;
    private View mRootView;
    /**
     * Mode flag read once from the arguments in onCreateView: 0 selects video mode and any other
     * value image mode, and it stays fixed for the fragment's life.
     */
    private int pos;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ConvenientBanner banner;
    /**
     * Backing list for video mode: a refresh replaces it, a load-more appends to it, a block
     * prunes it, and each change is handed to videRvAdapter.
     */
    private List<ModelSuperBean.DataBean.UserListBean> videoList = new ArrayList<>();
    /**
     * Backing list for image mode, changed the same way as videoList and handed to imgRvAdapter.
     */
    private List<ModelHotBean.DataBean.UserListBean> imgList = new ArrayList<>();
    private ModelReuseVideoRvAdapter videRvAdapter;
    private ModelReuseImgRvAdapter imgRvAdapter;
    @BindView(R.id.jz_player)
    JZPlayer jzPlayer;
    /**
     * Page number sent to the server, starting at 1: it is raised before a load-more request,
     * lowered again if that request fails, and set back to 1 on any refresh.
     */
    private int page = 1;
    private LinearLayoutManager mLayoutManager;
    private BackReceiver backReceiver;
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the root view returned by the superclass, so ButterKnife.bind must follow
        // this call.
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        // The arguments are set by newInstance; if the fragment is built another way,
        // getArguments() returns null and this line throws.
        pos = getArguments().getInt("pos", 0);

        return mRootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only video mode wires the player, its close button and the block dialog; image mode
        // wires profile taps only.
        if (pos == 0) {
            videRvAdapter = new ModelReuseVideoRvAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(videRvAdapter);
            videRvAdapter.setVideoClick(new ModelReuseVideoRvAdapter.OnVideoClick() {
                @Override
                public void clickVideo(String videoUrl) {
                    // A null or empty URL is ignored, so the player stays hidden.
                    if (videoUrl != null && !videoUrl.isEmpty()) {
                        jzPlayer.setVisibility(View.VISIBLE);
                        // The relative video path is prefixed with the API base address, and
                        // preferences record that the player is showing; each path that hides the
                        // player clears this flag again.
                        jzPlayer.setVideo("http://api.example/app/Api/" + videoUrl,0,true,"");
                        BaseApplication.basePreferences.setRecommendShow(true);
                    }
                }
            });
            // The close button hides the player, releases all playback and clears the recommend
            // flag, the same three steps as on completion and on the "close" broadcast.
            jzPlayer.getCloseIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jzPlayer.setVisibility(View.GONE);
                    JZPlayer.releaseAllVideos();
                    BaseApplication.basePreferences.setRecommendShow(false);
                }
            });
            videRvAdapter.setItemCallback(new ModelReuseVideoRvAdapter.OnClickItemCallback() {
                @Override
                public void onClickBlock(String uid) {
                    // Confirming the dialog sends a block request from the current user for the
                    // tapped uid, tagged "video" so that defriendOne prunes videoList.
                    BlockDiaLog blockDiaLog = new BlockDiaLog(getActivity(), R.style.Dialog);
                    blockDiaLog.show();
                    blockDiaLog.setCallBack(new BlockDiaLog.ClickCallBack() {
                        @Override
                        public void onClickConfirm() {
                            defriendOne(BaseApplication.basePreferences.getUid(), uid, "video");
                        }
                    });
                }
            });
        } else {
            imgRvAdapter = new ModelReuseImgRvAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(imgRvAdapter);
            imgRvAdapter.setOnClickUser(new OnClickUser() {
                @Override
                public void onClickUser(final String uid) {
                    // Looks up the tapped user's type before navigating. "-1" does nothing, "0" or
                    // "3" opens the personal home page, and any other type opens IndexActivity
                    // with that type. A failure is passed to the superclass with no message.
                    new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo data) throws Exception {
                            super.onSuccess(toast, type, o, data);
                            if (!data.getPeople_type().equals("-1")) {
                                if (!(data.getPeople_type().equals("0") || data.getPeople_type().equals("3"))) {
                                    IndexActivity.toIndex(getContext(), uid, data.getPeople_type());
                                } else {
                                    PersonalHomePageActivity.toPersonalHomePage(getContext(), uid);

                                }
                            }

                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            super.onFail(toast, type, o);
                        }
                    }).setUserId(uid).execute(true);
                }
            });
        }
        // addHeader needs mLrv as the inflate parent and mLRecyclerViewAdapter from the branch
        // above, so this setup must follow that branch.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mLrv.setLayoutManager(mLayoutManager);
        mLrv.setAdapter(mLRecyclerViewAdapter);
        addHeader();
        backReceiver = new BackReceiver();
        IntentFilter intentFilter = new IntentFilter("close");
        intentFilter.addAction("refresh_v_model");
        intentFilter.addAction("refresh");
        // Handles "close", which hides the player, "refresh_v_model", which reloads with the city
        // id from the intent, and "refresh", which reloads with the user area. Unregistered in
        // onDestroyView.
        getContext().registerReceiver(backReceiver, intentFilter);
        // The list starts without a footer; load-more is turned on or off later from each
        // response's is_next.
        mLRecyclerViewAdapter.removeFooterView();
        mLrv.setOnRefreshListener(this);
        mLrv.setOnLoadMoreListener(this);
        // The first load uses the selected area, as refresh and load-more do; only the "refresh"
        // broadcast uses the user area instead.
        getData(false, BaseApplication.basePreferences.getSelectArea());
        // When a clip finishes, the player is hidden and released in the same way as with the
        // close button.
        jzPlayer.setCompleteListener(new JZPlayer.OnPlayCompleteListener() {
            @Override
            public void onComplete() {
                jzPlayer.setVisibility(View.GONE);
                JZPlayer.releaseAllVideos();
                BaseApplication.basePreferences.setRecommendShow(false);
            }
        });
    }


    private void addHeader() {
        // The header is scaled by the screen helper before it is added, and the banner is kept in
        // a field so that each getData response can repopulate it.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_model_header, mLrv, false));
        banner = view.findViewById(R.id.banner);
        mLRecyclerViewAdapter.addHeaderView(view);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment broadcasts "close", which this fragment's own receiver handles by
        // stopping the player.
        if (hidden) {
            if (pos == 0) {
                getContext().sendBroadcast(new Intent("close"));
            } else {
                getContext().sendBroadcast(new Intent("close"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onActivityCreated; Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        unbinder.unbind();
        getContext().unregisterReceiver(backReceiver);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_v_model_reuse;
    }

    /**
     * Stores pos in the arguments; onCreateView reads it back and defaults to 0.
     */
    public static VModelReuseFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        VModelReuseFragment vModelReuseFragment = new VModelReuseFragment();
        vModelReuseFragment.setArguments(bundle);
        return vModelReuseFragment;
    }

    /**
     * Sends the block request. On a reply whose type is "1" it shows a toast and removes entries
     * whose uid equals friend_id from the list named by listType ("video" or "image"), then gives
     * the list to that list's adapter. Any other listType leaves both lists unchanged, and a
     * failure shows the server's toast.
     */
    public void defriendOne(String user_id, final String friend_id, final String listType) {
        new DefriendOneAsyPost(user_id, friend_id, new AsyCallBack<DefriendOneAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DefriendOneAsyPost.Info data) throws Exception {
                super.onSuccess(toast, type, data);

                if (data.type.equals("1")) {
                    UtilToast.show("屏蔽成功");
                    if (listType.equals("video")) {
                        for (int i = 0; i < videoList.size(); i++) {
                            if (friend_id.equals(videoList.get(i).getUid())) {
                                videoList.remove(i);
                                videRvAdapter.setList(videoList);
                            }
                        }
                    } else if (listType.equals("image")) {
                        for (int i = 0; i < imgList.size(); i++) {
                            if (friend_id.equals(imgList.get(i).getUid())) {
                                imgList.remove(i);
                                imgRvAdapter.setList(imgList);
                            }
                        }
                    }

                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute();
    }

    /**
     * Fetches one page for the current mode and city id. For a load-more request the page is
     * raised first and lowered if the request fails; for example, a load-more on page 2 requests
     * page 3, and a failure sets it back to 2. Without load-more, a success clears the list before
     * adding the new rows.
     */
    private void getData(final boolean isLoadMore, String citysId) {
        if (isLoadMore) {
            page++;
        }
        if (pos == 0) {
            // Video mode posts to the super-model endpoint with the user id, the city id and the
            // page number sent as a string.
            new VModelSuperAsyPost(new AsyCallBack<ModelSuperBean>() {
                @Override
                public void onSuccess(String toast, int type, Object o, ModelSuperBean data) throws Exception {
                    super.onSuccess(toast, type, o, data);
                    if (isLoadMore) {
                        videoList.addAll(data.getData().getUser_list());
                    } else {
                        videoList.clear();
                        videoList.addAll(data.getData().getUser_list());
                    }
                    // is_next "1" keeps load-more enabled; any other value turns it off, so the
                    // last page stops further requests.
                    if (data.getIs_next().equals("1")) {
                        mLrv.setLoadMoreEnabled(true);
                    } else {
                        mLrv.setLoadMoreEnabled(false);
                    }
                    // The banner pages are rebuilt from the response on every load. Each page is
                    // an ImageView that loads the relative picurl and, on tap, does the same
                    // user-type check as the profile taps before opening the banner item's user.
                    // With more than one banner the indicator uses separate selected and
                    // unselected icons; otherwise both states use the same default icon.
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new Holder<ModelSuperBean.DataBean.BannerListBean>() {

                                ImageView imageView;

                                @Override
                                public View createView(Context context) {
                                    // The holder keeps its ImageView in a field so that UpdateUI
                                    // can load into the same view and attach its click listener.
                                    imageView = new ImageView(context);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    return imageView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, final ModelSuperBean.DataBean.BannerListBean item) {
                                    GlideLoader.getInstance().get("http://api.example/app/Api/" + item.getPicurl(), imageView);

                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                                @Override
                                                public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkm) throws Exception {
                                                    super.onSuccess(toast, type, o, checkm);
                                                    if (!checkm.getPeople_type().equals("-1")) {
                                                        if (!(checkm.getPeople_type().equals("0") || checkm.getPeople_type().equals("3"))) {

                                                            IndexActivity.toIndex(getContext(), item.getUid(), checkm.getPeople_type());

                                                        } else {
                                                            PersonalHomePageActivity.toPersonalHomePage(getContext(), item.getUid());
                                                        }
                                                    }


                                                }

                                                @Override
                                                public void onFail(String toast, int type, Object o) throws Exception {
                                                    super.onFail(toast, type, o);
                                                }
                                            }).setUserId(item.getUid()).execute(true);

                                        }
                                    });

                                }
                            };
                        }
                    }, data.getData().getBanner_list())
                            //设置指示器图标
                            .setPageIndicator(data.getData().getBanner_list() != null && data.getData().getBanner_list().size() > 1 ? new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected} : new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater})
                            //设置指示器位置（左、中、右）
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                    // A single banner stops auto-scroll, while a null list or several entries
                    // start turning every 4000 ms.
                    if (data.getData().getBanner_list() != null && data.getData().getBanner_list().size() == 1) {
                        banner.stopTurning();
                    } else {
                        banner.startTurning(4000);
                    }
                    // The adapter receives the full list after the banner is set, on a load-more
                    // as well as on a refresh.
                    videRvAdapter.setList(videoList);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                    // Undoes the early page increment so that the next load-more asks for the same
                    // page again.
                    if (isLoadMore) {
                        page--;
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    // Clears the list's refreshing or loading state when the request ends.
                    mLrv.refreshComplete(1);
                }
            }).setUserId(BaseApplication.basePreferences.getUid())
                    .setCity_id(citysId)
                    .setPage(page + "").execute(false);
        } else {
            // Image mode mirrors the video branch step for step, using the hot-model bean types
            // and filling imgList and imgRvAdapter.
            new VModelHotAsyPost(new AsyCallBack<ModelHotBean>() {
                @Override
                public void onSuccess(String toast, int type, Object o, ModelHotBean data) throws Exception {
                    super.onSuccess(toast, type, o, data);
                    if (isLoadMore) {
                        imgList.addAll(data.getData().getUser_list());
                    } else {
                        imgList.clear();
                        imgList.addAll(data.getData().getUser_list());
                    }
                    if (data.getIs_next().equals("1")) {
                        mLrv.setLoadMoreEnabled(true);
                    } else {
                        mLrv.setLoadMoreEnabled(false);
                    }
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new Holder<ModelHotBean.DataBean.BannerListBean>() {

                                ImageView imageView;

                                @Override
                                public View createView(Context context) {
                                    imageView = new ImageView(context);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    return imageView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, final ModelHotBean.DataBean.BannerListBean item) {
                                    GlideLoader.getInstance().get("http://api.example/app/Api/" + item.getPicurl(), imageView);

                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                                @Override
                                                public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkm) throws Exception {
                                                    super.onSuccess(toast, type, o, checkm);
                                                    if (!checkm.getPeople_type().equals("-1")) {
                                                        if (!(checkm.getPeople_type().equals("0") || checkm.getPeople_type().equals("3"))) {
                                                            IndexActivity.toIndex(getContext(), item.getUid(), checkm.getPeople_type());

                                                        } else {
                                                            PersonalHomePageActivity.toPersonalHomePage(getContext(), item.getUid());
                                                        }
                                                    }


                                                }

                                                @Override
                                                public void onFail(String toast, int type, Object o) throws Exception {
                                                    super.onFail(toast, type, o);
                                                }
                                            }).setUserId(item.getUid()).execute(true);

                                        }
                                    });

                                }
                            };
                        }
                    }, data.getData().getBanner_list())
                            //设置指示器图标
                            .setPageIndicator(data.getData().getBanner_list() != null && data.getData().getBanner_list().size() > 1 ? new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected} : new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater})
                            //设置指示器位置（左、中、右）
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                    // Same banner rule as video mode: one entry stops auto-scroll, and anything
                    // else turns every 4000 ms.
                    if (data.getData().getBanner_list() != null && data.getData().getBanner_list().size() == 1) {
                        banner.stopTurning();
                    } else {
                        banner.startTurning(4000);
                    }
                    imgRvAdapter.setList(imgList);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                    // Rolls back the load-more page increment, as in video mode.
                    if (isLoadMore) {
                        page--;
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    mLrv.refreshComplete(1);
                }
            }).setUserId(BaseApplication.basePreferences.getUid())
                    .setCity_id(citysId)
                    .setPage(page + "").execute(false);

        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 with the selected area; getData(false) then replaces the list
        // on success.
        page = 1;
        getData(false, BaseApplication.basePreferences.getSelectArea());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only video mode has a player to stop; pausing releases it, hides it and clears the
        // recommend flag.
        if (pos == 0) {
            JZPlayer.releaseAllVideos();
            jzPlayer.setVisibility(View.GONE);
            BaseApplication.basePreferences.setRecommendShow(false);
        }
    }

    @Override
    public void onLoadMore() {
        // getData raises page itself before requesting, so the page number is not changed here.
        getData(true, BaseApplication.basePreferences.getSelectArea());
    }

    /**
     * Inner, non-static receiver so it can reach the fragment's player, page and getData; it is
     * registered in onActivityCreated and unregistered in onDestroyView.
     */
    public class BackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only these three actions, so action is non-null here and one of
            // the cases always matches.
            switch (action) {
                case "close":
                    jzPlayer.setVisibility(View.GONE);
                    JZPlayer.releaseAllVideos();
                    BaseApplication.basePreferences.setRecommendShow(false);
                    break;
                case "refresh_v_model":
                    page = 1;
                    // Uses the city id carried in the broadcast instead of a stored area; if the
                    // extra is missing, the city id sent is null.
                    getData(false, intent.getStringExtra("city_id"));
                    break;
                case "refresh":
                    page = 1;
                    getData(false, BaseApplication.basePreferences.getUserArea());
                    break;
            }

        }
    }

}
