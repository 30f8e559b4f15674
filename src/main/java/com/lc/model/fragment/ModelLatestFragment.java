/*
 * Shows a two-column grid of the newest user entries under a banner header, fetched page by page
 * from the server. onActivityCreated sets up the grid, header, broadcast receiver and listeners.
 * getData then posts a request whose success callback fills the shared list, rebuilds the top
 * banner and sets canLoadMore, and onEnd stops the spinner and sets the no-more footer from that
 * flag. Pull-to-refresh, both broadcast actions and load-more all go through getData; they differ
 * only in whether page resets to 1 and whether results replace or extend the list. A tap on a user
 * or banner picture first fetches that user's membership type, then opens a screen chosen by it.
 */
package com.lc.model.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.lc.model.adapter.recyclerview.ModelLatestRvAdapter;
import com.lc.model.bean.ModelLatestInfo;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.ModelNewListAsyPost;
import com.lc.model.inter.OnClickUser;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ModelLatestFragment extends AppV4Fragment implements OnLoadMoreListener, OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.lrv)
    LRecyclerView mLrv;
    private GridLayoutManager mLayoutManager;
    private ModelLatestRvAdapter mLatestRvAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ConvenientBanner banner;

    /**
     * Set from the server's next-page flag on each successful response and read in onEnd; a failed
     * request leaves the previous value in place.
     */
    private boolean canLoadMore = false;
    /**
     * Holds the rows gathered across pages; the same list object is handed to the adapter after
     * every success, so a refresh clears and refills it and load-more appends to it.
     */
    private List<ModelLatestInfo.DataBean.UserListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mLrv through the generated binding class; this must happen here because
        // onActivityCreated uses mLrv, and the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Two spans per row; the span lookup below decides which positions take both.
        mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mLrv.setLayoutManager(mLayoutManager);
        mLatestRvAdapter = new ModelLatestRvAdapter(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mLatestRvAdapter);
        mLrv.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.setSpanSizeLookup(new LRecyclerViewAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Because of this bound the modulo test can only match position 10 (0 is handled
                // first and 21 is out of range), so position 10 is the single full-width row and
                // every position from 12 on takes one span.
                if (position < 12) {
                    if (position == 0) {
                        return 1;
                    }
                    // every eleventh item spans the full row
                    if (position % 11 == 10) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                } else {
                    return 1;
                }
            }
        });

        // Registered on the context here and unregistered in onDestroyView, so these two calls
        // must stay paired.
        receiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter("refresh_model");
        filter.addAction("refresh");
        getContext().registerReceiver(receiver, filter);

        addHeader();
        // The first load uses page 1 and the user's selected area, and it replaces the list.
        getData(false, BaseApplication.basePreferences.getSelectArea());
        mLrv.setOnLoadMoreListener(this);
        mLrv.setOnRefreshListener(this);
        mLRecyclerViewAdapter.removeFooterView();
        mLatestRvAdapter.setClickUser(new OnClickUser() {
            @Override
            public void onClickUser(final String uid) {
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                        super.onSuccess(toast, type, o, info);

                        // Type "0" or "3" opens the personal home page, any other value except
                        // "-1" opens the index screen with that type, and "-1" opens nothing.
                        if (info.getPeople_type().equals("-1")) {

                        } else if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                            PersonalHomePageActivity.toPersonalHomePage(getContext(), uid);
                        } else {
                            IndexActivity.toIndex(getContext(), uid, info.getPeople_type());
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

    private void addHeader() {
        // Inflated against mLrv without attaching, so it gets the list's layout params while the
        // adapter adds it as a header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.view_model_latest_head, mLrv, false);
        headView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) headView);
        // Kept in a field because every successful getData rebuilds its pages; addHeader runs
        // before getData so the field is set when a response arrives.
        banner = headView.findViewById(R.id.banner);
        mLRecyclerViewAdapter.addHeaderView(headView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Matches the registration in onActivityCreated; without it the context would keep
        // delivering broadcasts to this fragment after its view is gone.
        getContext().unregisterReceiver(receiver);
    }

    public static ModelLatestFragment newInstance(int type) {

        Bundle args = new Bundle();

        ModelLatestFragment fragment = new ModelLatestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_v_model_reuse;
    }

    private int page = 1;

    /**
     * Posts one page request for the given area; the callback merges rows into list, updates the
     * adapter and banner, records whether another page exists, and onEnd settles the refresh state
     * of mLrv.
     */
    private void getData(final boolean isLoadMore, String city_id) {

        new ModelNewListAsyPost(new AsyCallBack<ModelLatestInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, final ModelLatestInfo latestInfo) throws Exception {
                super.onSuccess(toast, type, o, latestInfo);
                // A first load or refresh replaces the rows, while load-more appends the new page,
                // for example 20 shown rows plus a page of 20 gives 40.
                if (!isLoadMore) {
                    list.clear();
                    list.addAll(latestInfo.getData().getUser_list());
                } else {
                    list.addAll(latestInfo.getData().getUser_list());
                }

                // The bottom banner entries are replaced with each response, whichever page was
                // requested.
                mLatestRvAdapter.setLists(latestInfo.getData().getBanner_bot_list());
                mLatestRvAdapter.setUserListBeans(list);

                // The top banner pages are rebuilt from every response, with one holder per
                // picture that creates a center-cropped ImageView and fills it in UpdateUI.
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
                            public void UpdateUI(Context context, int position, final ModelLatestInfo.DataBean.BannerTopListBean data) {
                                // The picture path from the entry is appended to a fixed base
                                // address before loading.
                                GlideLoader.getInstance().get("http://app.example/Api/" + data.getPicurl(), imageView);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Uses the same membership check and routing as a grid
                                        // tap, keyed by the banner entry's uid.
                                        new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                            @Override
                                            public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                                                super.onSuccess(toast, type, o, info);

                                                if (info.getPeople_type().equals("-1")) {

                                                } else if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                                                    PersonalHomePageActivity.toPersonalHomePage(getContext(), data.getUid());
                                                } else {
                                                    IndexActivity.toIndex(getContext(), data.getUid(), info.getPeople_type());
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
                }, latestInfo.getData().getBanner_top_list())

                        .setPageIndicator(((latestInfo.getData().getBanner_top_list() != null && latestInfo.getData().getBanner_top_list().size() > 1) ? new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected} : new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater}))
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                // Exactly one picture stops auto-turning and looping; every other case loops and
                // turns every 4000 ms. The indicator chained above uses the selected and
                // unselected images only when there is more than one picture.
                if (latestInfo.getData().getBanner_top_list() != null && latestInfo.getData().getBanner_top_list().size() == 1) {
                    banner.stopTurning();
                    banner.setCanLoop(false);
                } else {
                    banner.setCanLoop(true);
                    banner.startTurning(4000);
                }

                // Only a next flag equal to "1" allows another load-more; any other value marks
                // the last page.
                if (latestInfo.getIs_next().equals("1")) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }


            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Shows the server's message for the failed request.
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                // onLoadMore has already advanced page, so a failed load-more steps it back; for
                // example a failed request for page 3 returns page to 2, and the next scroll asks
                // for 3 again.
                if (isLoadMore) {
                    page--;
                }

            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // Stops the refresh or load indicator, then shows the no-more footer whenever
                // canLoadMore is false; both branches apply the same rule, so refresh and
                // load-more end alike.
                mLrv.refreshComplete(1);
                if (isLoadMore) {
                    if (canLoadMore) {
                        mLrv.setNoMore(false);
                    } else {
                        mLrv.setNoMore(true);
                    }
                } else {
                    if (canLoadMore) {
                        mLrv.setNoMore(false);
                    } else {
                        mLrv.setNoMore(true);
                    }
                }
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).setCity_id(city_id).setPage(page + "").execute(false);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so that it names the next page; onFail undoes this if the
        // request fails.
        page++;
        getData(true, BaseApplication.basePreferences.getSelectArea());

    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from the first page and replaces the rows.
        page = 1;
        getData(false, BaseApplication.basePreferences.getSelectArea());
    }

    private RefreshReceiver receiver;

    public class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions reload page 1; "refresh_model" takes the city from the intent's city_id
            // extra, while "refresh" uses the stored user area.
            switch (intent.getAction()) {
                case "refresh_model":
                    page = 1;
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
