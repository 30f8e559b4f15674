/*
 * Shows a paged, pull-to-refresh list of model users with a banner header, in one of two modes
 * chosen by the "pos" argument: 0 loads video entries through ModelSuperAsyPost into videoList and
 * a video adapter with an inline JZPlayer, and any other value loads image entries through
 * ModelHotAsyPost into imgList and an image adapter. onActivityCreated builds the adapter, adds
 * the banner header, registers the list listeners and a broadcast receiver, then requests page 1.
 * getData shares the page counter with onRefresh, onLoadMore and RefreshReceiver, and each
 * successful response refills the list and rebuilds the banner. Banner and image taps first ask
 * the server for the user's type and then open a profile screen.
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
import com.lc.model.conn.ModelHotAsyPost;
import com.lc.model.conn.ModelSuperAsyPost;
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
 * Implements both list callbacks itself so mLrv calls onRefresh and onLoadMore on this fragment;
 * create it through newInstance so the "pos" argument exists when onCreateView reads it.
 */
public class ModelReuseFragment extends AppV4Fragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.lrv)
    LRecyclerView mLrv;
    @BindView(R.id.jz_player)
    JZPlayer jzPlayer;
    /**
     * Only one of the two adapters is created per instance, depending on pos; the other stays
     * null.
     */
    private ModelReuseVideoRvAdapter videRvAdapter;
    private ModelReuseImgRvAdapter imgRvAdapter;
    /**
     * Page number sent with the next request; reset to 1 before every refresh, raised before a
     * load-more request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Set by addHeader and refilled with new pages by every successful getData response.
     */
    private ConvenientBanner banner;
    /**
     * Backing lists for the adapters: replaced on refresh, appended on load more, and shortened by
     * defriendOne.
     */
    private List<ModelSuperBean.DataBean.UserListBean> videoList = new ArrayList<>();
    private List<ModelHotBean.DataBean.UserListBean> imgList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RefreshReceiver receiver;
    /**
     * Mode read from the arguments: 0 selects video, any other value selects images.
     */
    private int pos;

    Unbinder unbinder;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bound fields mLrv and jzPlayer stay valid only until unbinder.unbind() runs in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        // getArguments() is non-null only when arguments were set, as newInstance does.
        pos = getArguments().getInt("pos");
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Vertical, not reversed.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mLrv.setLayoutManager(mLayoutManager);
        // Only the video branch attaches the video click, block callback and close button
        // handlers.
        if (pos == 0) {    // 视频
            videRvAdapter = new ModelReuseVideoRvAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(videRvAdapter);
            videRvAdapter.setVideoClick(new ModelReuseVideoRvAdapter.OnVideoClick() {
                @Override
                public void clickVideo(String url) {
                    // A null or empty url leaves the player hidden.
                    if (url != null && !url.isEmpty()) {
                        jzPlayer.setVisibility(View.VISIBLE);
                        // The server path is prefixed with the media base address; the setChaoShow
                        // flag set here is cleared at each place that hides the player.
                        jzPlayer.setVideo("http://media.example/Api/" + url, 0, true, "");
                        BaseApplication.basePreferences.setChaoShow(true);
                    }
                }
            });
            videRvAdapter.setItemCallback(new ModelReuseVideoRvAdapter.OnClickItemCallback() {
                @Override
                public void onClickBlock(final String uid) {
                    // Confirming the dialog blocks the tapped user on behalf of the uid stored in
                    // preferences and removes them from videoList.
                    BlockDiaLog dialog = new BlockDiaLog(getActivity(), R.style.Dialog);
                    dialog.show();
                    dialog.setCallBack(new BlockDiaLog.ClickCallBack() {
                        @Override
                        public void onClickConfirm() {
                            defriendOne(BaseApplication.basePreferences.getUid(), uid, "video");
                        }
                    });
                }
            });
            // The close button does the same three steps as play completion, onPause and the
            // "close" broadcast: hide, release, clear the flag.
            jzPlayer.getCloseIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jzPlayer.setVisibility(View.GONE);
                    JZPlayer.releaseAllVideos();
                    BaseApplication.basePreferences.setChaoShow(false);
                }
            });

        } else {   // 图片
            imgRvAdapter = new ModelReuseImgRvAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(imgRvAdapter);
            // Image mode: a tapped user is looked up by uid to choose which screen to open.
            imgRvAdapter.setOnClickUser(new OnClickUser() {
                @Override
                public void onClickUser(final String uid) {
                    new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                            super.onSuccess(toast, type, o, info);
                            // Type "-1" opens nothing, "0" or "3" opens PersonalHomePageActivity,
                            // and any other type opens IndexActivity with that type.
                            if (info.getPeople_type().equals("-1")) {

                            } else {
                                if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                                    PersonalHomePageActivity.toPersonalHomePage(getContext(), uid);
                                } else {
                                    IndexActivity.toIndex(getContext(), uid, info.getPeople_type());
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

        //注册广播接收者
        receiver = new RefreshReceiver();
        // These three actions are the ones RefreshReceiver handles.
        IntentFilter filter = new IntentFilter("refresh_model");
        filter.addAction("refresh");
        filter.addAction("close");
        // Registered on the context with each new view and unregistered in onDestroyView.
        getContext().registerReceiver(receiver, filter);

        // The adapter must be set before addHeader, which adds the banner header to
        // mLRecyclerViewAdapter.
        mLrv.setAdapter(mLRecyclerViewAdapter);
        addHeader();
        mLrv.setOnRefreshListener(this);
        mLrv.setOnLoadMoreListener(this);

        // The first load keeps page at 1 and uses the selected area from preferences.
        getData(false, BaseApplication.basePreferences.getSelectArea());

        // The completion listener is attached in both modes, since jzPlayer is bound from the
        // layout either way.
        jzPlayer.setCompleteListener(new JZPlayer.OnPlayCompleteListener() {
            @Override
            public void onComplete() {
                jzPlayer.setVisibility(View.GONE);
                JZPlayer.releaseAllVideos();
                BaseApplication.basePreferences.setChaoShow(false);
            }
        });

    }

    private void addHeader() {
        // The header is inflated with mLrv as parent only for its layout parameters (not
        // attached), passed through the screen-scaling helper, and its banner is kept for getData.
        View viewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_photo_head, mLrv, false));
        banner = viewGroup.findViewById(R.id.banner);
        mLRecyclerViewAdapter.addHeaderView(viewGroup);
    }

    // 屏蔽单个用户，listType 为 "video" 或 "image"
    public void defriendOne(String userId, final String block_uid, final String listType) {
        // Only a response type of "1" counts as success; it shows a toast and walks the chosen
        // list, removing an entry whose uid equals block_uid and resending the list to its adapter
        // after each removal.
        new DefriendOneAsyPost(userId, block_uid, new AsyCallBack<DefriendOneAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DefriendOneAsyPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (info.type.equals("1")) {
                    UtilToast.show("屏蔽成功");
                    // A listType other than "video" or "image" leaves both lists unchanged.
                    if (listType.equals("video")) {
                        for (int i = 0; i < videoList.size(); i++) {
                            if (block_uid.equals(videoList.get(i).getUid())) {
                                videoList.remove(i);
                                videRvAdapter.setList(videoList);
                            }
                        }

                    } else if (listType.equals("image")) {
                        for (int i = 0; i < imgList.size(); i++) {
                            if (block_uid.equals(imgList.get(i).getUid())) {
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
                // On failure the server's message is shown as a toast.
                UtilToast.show(toast);
            }
        }).execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mLrv and jzPlayer, and the receiver registered in onActivityCreated is
        // removed with the view.
        unbinder.unbind();
        getContext().unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only video mode stops playback and hides the player when the fragment pauses.
        if (pos == 0) {
            JZPlayer.releaseAllVideos();
            jzPlayer.setVisibility(View.GONE);
            BaseApplication.basePreferences.setChaoShow(false);
        }
    }


    /**
     * Stores pos in the arguments for onCreateView to read.
     */
    public static ModelReuseFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        ModelReuseFragment fragment = new ModelReuseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 获取数据
    private void getData(final boolean isLoadMore, String city_id) {
        // A load more advances page before the request, and onFail lowers it again, so a failed
        // request for page 3 leaves page at 2 and the next load more asks for 3 again.
        if (isLoadMore) {
            page++;
        }

        // pos selects the endpoint: 0 calls ModelSuperAsyPost, anything else ModelHotAsyPost; both
        // send uid, city_id and page as text.
        if (pos == 0) {
            new ModelSuperAsyPost(new AsyCallBack<ModelSuperBean>() {
                @Override
                public void onSuccess(String toast, int type, Object o, ModelSuperBean model) throws Exception {
                    super.onSuccess(toast, type, o, model);
                    // Load more appends the returned users; a refresh clears first, so page 1
                    // replaces the whole list.
                    if (isLoadMore) {
                        videoList.addAll(model.getData().getUser_list());
                    } else {
                        videoList.clear();
                        videoList.addAll(model.getData().getUser_list());
                    }

                    // is_next "1" keeps load more enabled; any other value disables it so no
                    // further pages are requested.
                    if (model.getIs_next().equals("1")) {
                        mLrv.setLoadMoreEnabled(true);
                    } else {
                        mLrv.setLoadMoreEnabled(false);
                    }

                    // The banner is rebuilt from banner_list on every success, load more included;
                    // with more than one banner the indicator uses the selected/unselected pair,
                    // otherwise the same default image for both states.
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new Holder<ModelSuperBean.DataBean.BannerListBean>() {
                                ImageView imageView;

                                @Override
                                public View createView(Context context) {
                                    imageView = new ImageView(context);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    return imageView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, final ModelSuperBean.DataBean.BannerListBean data) {
                                    // Each banner image is loaded from the media base address plus
                                    // its picurl.
                                    GlideLoader.getInstance().get("http://media.example/Api/" + data.getPicurl(), imageView);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                                @Override
                                                public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                                                    super.onSuccess(toast, type, o, info);
                                                    // Type "-1" opens nothing, "0" opens
                                                    // PersonalHomePageActivity, and any other type opens
                                                    // IndexActivity; unlike image taps, type "3" goes to
                                                    // IndexActivity here.
                                                    if (info.getPeople_type().equals("-1")) {

                                                    } else {
                                                        if (info.getPeople_type().equals("0")) {
                                                            PersonalHomePageActivity.toPersonalHomePage(getContext(), data.getUid());
                                                        } else {
                                                            IndexActivity.toIndex(getContext(), data.getUid(), info.getPeople_type());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFail(String toast, int type, Object o) throws Exception {
                                                    super.onFail(toast, type, o);
                                                }
                                            }).setUserId(data.getUid()).execute(true);
                                        }
                                    });


                                }
                            };
                        }
                    }, model.getData().getBanner_list()).setPageIndicator(model.getData().getBanner_list() != null && model.getData().getBanner_list().size() > 1 ? new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected} : new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    // Exactly one banner stops auto-turning; a null list, an empty list or more
                    // than one banner turns every 4000 ms.
                    if (model.getData().getBanner_list() != null && model.getData().getBanner_list().size() == 1) {
                        banner.stopTurning();
                    } else {
                        banner.startTurning(4000);
                    }
                    // The list is pushed to the adapter after the banner, once videoList holds the
                    // new page.
                    videRvAdapter.setList(videoList);
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    // Closes the list's refresh or load-more state in onEnd rather than in
                    // onSuccess or onFail.
                    mLrv.refreshComplete(1);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                    // Undo the increment made before a load-more request.
                    if (isLoadMore) {
                        page--;
                    }
                }
            }).setUserId(BaseApplication.basePreferences.getUid()).setCity_id(city_id).setPage(page + "").execute(false);
        } else {
            // Image mode follows the same flow with ModelHotAsyPost and the image adapter.
            new ModelHotAsyPost(new AsyCallBack<ModelHotBean>() {
                @Override
                public void onSuccess(String toast, int type, Object o, ModelHotBean model) throws Exception {
                    super.onSuccess(toast, type, o, model);
                    if (isLoadMore) {
                        imgList.addAll(model.getData().getUser_list());
                    } else {
                        imgList.clear();
                        imgList.addAll(model.getData().getUser_list());
                    }
                    if (model.getIs_next().equals("1")) {
                        mLrv.setLoadMoreEnabled(true);
                    } else {
                        mLrv.setLoadMoreEnabled(false);
                    }
                    //摸特别火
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
                                public void UpdateUI(Context context, int position, final ModelHotBean.DataBean.BannerListBean data) {
                                    GlideLoader.getInstance().get("http://media.example/Api/" + data.getPicurl(), imageView);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                                @Override
                                                public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                                                    super.onSuccess(toast, type, o, info);
                                                    if (info.getPeople_type().equals("-1")) {

                                                    } else {
                                                        if (info.getPeople_type().equals("0")) {
                                                            PersonalHomePageActivity.toPersonalHomePage(getContext(), data.getUid());
                                                        } else {
                                                            IndexActivity.toIndex(getContext(), data.getUid(), info.getPeople_type());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFail(String toast, int type, Object o) throws Exception {
                                                    super.onFail(toast, type, o);
                                                }
                                            }).setUserId(data.getUid()).execute(true);
                                        }
                                    });
                                }
                            };
                        }
                    }, model.getData().getBanner_list()).setPageIndicator(model.getData().getBanner_list() != null && model.getData().getBanner_list().size() > 1 ? new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected} : new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    // Unlike video mode, a single banner also turns looping off, and any other
                    // count turns it back on before turning every 4000 ms.
                    if (model.getData().getBanner_list() != null && model.getData().getBanner_list().size() == 1) {
                        banner.stopTurning();
                        banner.setCanLoop(false);
                    } else {
                        banner.setCanLoop(true);
                        banner.startTurning(4000);
                    }
                    // Refreshes the image adapter with the updated imgList.
                    imgRvAdapter.setList(imgList);
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    mLrv.refreshComplete(1);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                    // Undo the increment made before a load-more request.
                    if (isLoadMore) {
                        page--;
                    }
                }
            }).setUserId(BaseApplication.basePreferences.getUid()).setCity_id(city_id).setPage(page + "").execute(false);
        }
    }

    @Override
    protected int layoutId() {
        // Layout the base class inflates in onCreateView; it must contain R.id.lrv and
        // R.id.jz_player for the binding.
        return R.layout.fragment_v_model_reuse;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only delegates; showing or hiding the fragment triggers no reload.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh() {
        // Reset before getData(false) so the reload starts at page 1 and replaces the list.
        page = 1;
        getData(false, BaseApplication.basePreferences.getSelectArea());
    }

    @Override
    public void onLoadMore() {
        // getData raises page itself, so no change is needed here.
        getData(true, BaseApplication.basePreferences.getSelectArea());
    }

    /**
     * Inner, not static, so it can reach page, getData and jzPlayer of the fragment that
     * registered it.
     */
    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // "refresh_model" reloads page 1 for the city_id carried by the intent, "refresh"
                // reloads page 1 for the user area in preferences, and "close" hides and releases
                // the player; other actions are ignored.
                case "refresh_model":
                    page = 1;
                    getData(false, intent.getStringExtra("city_id"));
                    break;

                case "refresh":
                    page = 1;
                    getData(false, BaseApplication.basePreferences.getUserArea());
                    break;

                case "close":
                    jzPlayer.setVisibility(View.GONE);
                    JZPlayer.releaseAllVideos();
                    BaseApplication.basePreferences.setChaoShow(false);
                    break;
            }
        }
    }
}
