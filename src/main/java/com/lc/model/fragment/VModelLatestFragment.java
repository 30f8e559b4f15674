/*
 * Shows users in a two-column grid under a banner header, loaded page by page. pos picks the
 * request: 2 uses VModelNewListAsyPost, and any other value uses VModelPhotoListAsyPost. The first
 * load, pull-to-refresh and the refresh broadcasts reset page to 1 and replace list, while
 * load-more raises page and appends. Both paths then give the whole list and the bottom banner
 * items to ModelLatestRvAdapter. The response's is_next flag sets canLoadMore, which onEnd uses to
 * set the list's load-more and no-more states. Tapping a user or a banner image checks that user's
 * member type and opens a profile screen.
 */
package com.lc.model.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.adapter.recyclerview.ModelLatestRvAdapter;
import com.lc.model.bean.ModelLatestInfo;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.VModelNewListAsyPost;
import com.lc.model.conn.VModelPhotoListAsyPost;
import com.lc.model.inter.OnClickUser;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class VModelLatestFragment extends AppV4Fragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Set in onCreateView; onDestroyView uses it to null mLrv.
     */
    Unbinder unbinder;
    @BindView(R.id.lrv)
    LRecyclerView mLrv;
    private GridLayoutManager mLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ModelLatestRvAdapter mLatestRvAdapter;
    /**
     * Found in addHeader and rebuilt on each successful load. addHeader runs before getData, so
     * this is non-null when a response arrives.
     */
    private ConvenientBanner banner;
    /**
     * Shows R.mipmap.model when pos is 2 and R.mipmap.photo otherwise.
     */
    private ImageView mHeadIv02;
    /**
     * Read from the arguments with a default of 2. It decides the header image and which request
     * getData sends.
     */
    private int pos;
    private RefreshReceiver receiver;

    /**
     * Page numbers start at 1 and are raised before each load-more request; onRefresh and
     * RefreshReceiver set it back to 1.
     */
    private int page = 1;
    /**
     * Set from the last successful response's is_next, where "1" means true. A failed request
     * leaves the earlier value, which onEnd then reads.
     */
    private boolean canLoadMore = false;
    /**
     * Collects users across pages and is cleared only when a refresh-mode response arrives. The
     * adapter is handed this same list object each time.
     */
    private List<ModelLatestInfo.DataBean.UserListBean> list = new ArrayList<>();


    public VModelLatestFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Needs arguments such as those newInstance supplies; without them getArguments() returns
        // null and this call throws.
        pos = getArguments().getInt("pos", 2);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two columns; the span lookup below returns 1, one column, for every position except one.
        mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mLrv.setLayoutManager(mLayoutManager);
        mLatestRvAdapter = new ModelLatestRvAdapter(getContext());

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mLatestRvAdapter);
        mLrv.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.setSpanSizeLookup(new LRecyclerViewAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {

                // Only position 10 spans the whole row. i = 0 and i = 1 to 9 return 1. i = 10
                // gives 10 % 11 == 10 and takes all columns. i = 11 gives 0 and returns 1. Every i
                // from 12 up returns 1.
                if (i < 12) {
                    if (i == 0) {
                        return 1;
                    } else if (i % 11 == 10) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
        });
        mLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll step larger than 10 pixels in either direction pauses Glide loads, and
                // any smaller step resumes them. For example, dy 25 or -25 pauses, and dy 4
                // resumes.
                if (dy > 10) {//向下滑动

                    Glide.with(getContext()).pauseRequests();

                } else if (dy < -10) {//向上滑动

                    Glide.with(getContext()).pauseRequests();

                } else {

                    Glide.with(getContext()).resumeRequests();
                }
            }
        });
        mLRecyclerViewAdapter.removeFooterView();
        receiver = new RefreshReceiver();
        // The filter admits only the two actions that RefreshReceiver switches on.
        IntentFilter intentFilter = new IntentFilter("refresh_v_model");
        intentFilter.addAction("refresh");
        // Registered on the context here and paired with unregisterReceiver in onDestroyView.
        getContext().registerReceiver(receiver, intentFilter);
        // The fragment handles both gestures itself, through onRefresh and onLoadMore.
        mLrv.setOnRefreshListener(this);
        mLrv.setOnLoadMoreListener(this);

        addHeader();
        // The first load uses page 1, replace mode and the stored selected area as city id.
        getData(pos, false, BaseApplication.basePreferences.getSelectArea());
        // The check uses the tapped user's id, not the logged-in user's. A type of "-1" does
        // nothing, "0" or "3" opens PersonalHomePageActivity, and any other type opens
        // IndexActivity with that type.
        mLatestRvAdapter.setClickUser(new OnClickUser() {
            @Override
            public void onClickUser(String id) {
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkMemberInfo) throws Exception {
                        super.onSuccess(toast, type, o, checkMemberInfo);
                        if (checkMemberInfo.getPeople_type().equals("-1")) {

                        } else {
                            if (checkMemberInfo.getPeople_type().equals("0") || checkMemberInfo.getPeople_type().equals("3")) {
                                PersonalHomePageActivity.toPersonalHomePage(getContext(), id);
                            } else {
                                IndexActivity.toIndex(getContext(), id, checkMemberInfo.getPeople_type());
                            }
                        }
                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        // Failure goes only to the base callback, and no toast is shown.
                        super.onFail(toast, type, o);
                    }
                }).setUserId(id).execute(true);

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Each onActivityCreated registers a new receiver, so this call keeps one registration per
        // view.
        getContext().unregisterReceiver(receiver);
    }



    private void addHeader() {
        // Inflated with mLrv as parent but not attached; LRecyclerViewAdapter places it as a
        // header.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_model_latest_head, mLrv, false));
        banner = view.findViewById(R.id.banner);
        mHeadIv02 = view.findViewById(R.id.iv02);
        mLRecyclerViewAdapter.addHeaderView(view);

        if (pos == 2) {
            mHeadIv02.setImageResource(R.mipmap.model);
        } else {
            mHeadIv02.setImageResource(R.mipmap.photo);
        }
    }

    /**
     * Stores pos under "pos", the key that onCreateView reads.
     */
    public static VModelLatestFragment newInstance(int pos) {

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        VModelLatestFragment fragment = new VModelLatestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_v_model_reuse;
    }

    /**
     * type picks the request, isLoadMore picks append or replace and whether page moves, and
     * cityId is sent through setCity_id. page is raised before the request is built, so the
     * request carries the new number. For example, after a refresh page is 1; a load-more sends
     * "2", and if it fails, onFail puts page back to 1, so the next try sends "2" again.
     */
    private void getData(int type, boolean isLoadMore, String cityId) {
        if (isLoadMore) {
            page++;
        }

        if (type == 2) {
            new VModelNewListAsyPost(new AsyCallBack<ModelLatestInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, ModelLatestInfo info) throws Exception {
                    super.onSuccess(toast, type, o, info);

                    // A refresh replaces the list, and a load-more appends to it. For example, 10
                    // users followed by a 10-user next page gives 20.
                    if (!isLoadMore) {
                        list.clear();
                        list.addAll(info.getData().getUser_list());
                    } else {
                        list.addAll(info.getData().getUser_list());
                    }
                    // The banner is rebuilt on every successful response, load-more ones included.
                    // If banner_top_list is null or has at most one item, both indicator states
                    // use the default image. With two or more items, the indicator switches
                    // between the unselected and selected images, centered horizontally.
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            // Each holder makes one center-cropped ImageView. UpdateUI loads the
                            // item's picurl appended to the fixed base URL and sets a click that
                            // checks data.getUid(). It opens a profile by the same people_type
                            // rules as a user tap.
                            return new Holder<ModelLatestInfo.DataBean.BannerTopListBean>() {
                                ImageView imageView;

                                @Override
                                public View createView(Context context) {
                                    imageView = new ImageView(context);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    return imageView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, ModelLatestInfo.DataBean.BannerTopListBean data) {
                                    GlideLoader.getInstance().get("http://media.example/app/Api/" + data.getPicurl(), imageView);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                                @Override
                                                public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkMemberInfo) throws Exception {
                                                    super.onSuccess(toast, type, o, checkMemberInfo);
                                                    if (checkMemberInfo.getPeople_type().equals("-1")) {

                                                    } else {
                                                        if (checkMemberInfo.getPeople_type().equals("0") || checkMemberInfo.getPeople_type().equals("3")) {
                                                            PersonalHomePageActivity.toPersonalHomePage(getContext(), data.getUid());
                                                        } else {
                                                            IndexActivity.toIndex(getContext(), data.getUid(), checkMemberInfo.getPeople_type());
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
                    }, info.getData().getBanner_top_list()).setPageIndicator(info.getData().getBanner_top_list() == null || info.getData().getBanner_top_list().size() <= 1 ?
                            new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater} :
                            new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    // Exactly one item stops auto-turning. A null list, zero items, or two or more
                    // items start it with an interval of 4000, so 3 items turn and 1 item stays
                    // put.
                    if (info.getData().getBanner_top_list() != null && info.getData().getBanner_top_list().size() == 1) {
                        banner.stopTurning();
                    } else {
                        banner.startTurning(4000);
                    }
                    // Any value other than "1" ends further loading after this page.
                    if (info.getIs_next().equals("1")) {
                        canLoadMore = true;
                    } else {
                        canLoadMore = false;
                    }
                    // The adapter gets the bottom banners and the whole collected list, not just
                    // the new page.
                    mLatestRvAdapter.setLists(info.getData().getBanner_bot_list());
                    mLatestRvAdapter.setUserListBeans(list);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                    // Undoes the raise made before a load-more request, so a retry asks for the
                    // same page. A failed refresh leaves page at 1.
                    if (isLoadMore) {
                        page--;
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    // onEnd runs after success and after failure. Both end the refresh or load-more
                    // state and set no-more; only a refresh switches load-more back on.
                    mLrv.refreshComplete(1);
                    // After a refresh, is_next decides both the footer state and whether load-more
                    // is allowed. After a load-more only the footer follows it, so a last page
                    // shows no-more while load-more stays on.
                    if (!isLoadMore) {
                        if (canLoadMore) {
                            mLrv.setNoMore(false);
                            mLrv.setLoadMoreEnabled(true);
                        } else {
                            mLrv.setNoMore(true);
                            mLrv.setLoadMoreEnabled(false);
                        }
                    } else {
                        mLrv.setNoMore(!canLoadMore);
                    }
                }
            }).setUserId(BaseApplication.basePreferences.getUid()).setCity_id(cityId).setPage(page + "").execute(false);
        } else {
            // Same list, banner turning, paging and footer handling as the pos 2 branch, sent
            // through VModelPhotoListAsyPost.
            new VModelPhotoListAsyPost(new AsyCallBack<ModelLatestInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, ModelLatestInfo info) throws Exception {
                    super.onSuccess(toast, type, o, info);

                    if (!isLoadMore) {
                        list.clear();
                        list.addAll(info.getData().getUser_list());
                    } else {
                        list.addAll(info.getData().getUser_list());
                    }
                    banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new Holder<ModelLatestInfo.DataBean.BannerTopListBean>() {
                                ImageView imageView;

                                @Override
                                public View createView(Context context) {
                                    imageView = new ImageView(context);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    return imageView;
                                }

                                @Override
                                public void UpdateUI(Context context, int position, ModelLatestInfo.DataBean.BannerTopListBean data) {
                                    GlideLoader.getInstance().get("http://media.example/app/Api/" + data.getPicurl(), imageView);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                                @Override
                                                public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkMemberInfo) throws Exception {
                                                    super.onSuccess(toast, type, o, checkMemberInfo);
                                                    if (checkMemberInfo.getPeople_type().equals("-1")) {

                                                    } else {
                                                        if (checkMemberInfo.getPeople_type().equals("0") || checkMemberInfo.getPeople_type().equals("3")) {
                                                            PersonalHomePageActivity.toPersonalHomePage(getContext(), data.getUid());
                                                        } else {
                                                            IndexActivity.toIndex(getContext(), data.getUid(), checkMemberInfo.getPeople_type());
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
                    }, info.getData().getBanner_top_list());
                    if (info.getData().getBanner_top_list() != null && info.getData().getBanner_top_list().size() == 1) {
                        banner.stopTurning();
                    } else {
                        banner.startTurning(4000);
                    }
                    if (info.getIs_next().equals("1")) {
                        canLoadMore = true;
                    } else {
                        canLoadMore = false;
                    }
                    mLatestRvAdapter.setLists(info.getData().getBanner_bot_list());
                    mLatestRvAdapter.setUserListBeans(list);
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                    if (isLoadMore) {
                        page--;
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    mLrv.refreshComplete(1);
                    if (!isLoadMore) {
                        if (canLoadMore) {
                            mLrv.setNoMore(false);
                            mLrv.setLoadMoreEnabled(true);
                        } else {
                            mLrv.setNoMore(true);
                            mLrv.setLoadMoreEnabled(false);
                        }
                    } else {
                        mLrv.setNoMore(!canLoadMore);
                    }
                }
            }).setUserId(BaseApplication.basePreferences.getUid()).setCity_id(cityId).setPage(page + "").execute(false);

        }
    }

    /**
     * Resets paging so that getData sends page 1 and replaces the list, using the stored selected
     * area.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getData(pos, false, BaseApplication.basePreferences.getSelectArea());
    }

    /**
     * Leaves page alone, because getData raises it in load-more mode.
     */
    @Override
    public void onLoadMore() {
        getData(pos, true, BaseApplication.basePreferences.getSelectArea());

    }


    /**
     * Reloads page 1 when a broadcast arrives. As an inner class, it reads and writes this
     * fragment's page and pos.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "refresh_v_model" takes the city id from the intent's city_id extra. "refresh" uses
            // the stored user area rather than the selected area that onRefresh uses.
            switch (intent.getAction()) {
                case "refresh_v_model":
                    page = 1;
                    getData(pos, false, intent.getStringExtra("city_id"));
                    break;
                case "refresh":
                    page = 1;
                    getData(pos, false, BaseApplication.basePreferences.getUserArea());
                    break;
            }
        }
    }
}
