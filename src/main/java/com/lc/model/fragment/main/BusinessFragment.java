/*
 * Shows a paged, pull-to-refresh list of notices for the chosen city, with an image banner in the
 * list header. onActivityCreated wraps BusinessRvAdapter in an LRecyclerViewAdapter, adds the
 * banner header and asks for the first page. Refresh, load-more and a city picked through
 * onActivityResult all go through getData, which shares page, list, city_id and canLoadMore across
 * calls. getData's onSuccess records canLoadMore, and onEnd later reads it to set the list's
 * no-more state. Taps on the right title area, on a banner or on a user first fetch a member type
 * over the network, and that type decides which activity opens.
 */
package com.lc.model.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.register.SelectCityActivity;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.activity.user.PublishActivity;
import com.lc.model.activity.user.SimpleCompleteInfoActivity;
import com.lc.model.activity.user.WebActivity;
import com.lc.model.adapter.recyclerview.BusinessRvAdapter;
import com.lc.model.conn.CheckPeopleAsyPost;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.GeneralizeListAsyPost;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own load-more, refresh and item-click listener; its views are bound in onCreateView
 * and released in onDestroyView.
 */
public class BusinessFragment extends AppV4Fragment implements OnLoadMoreListener, OnRefreshListener, BusinessRvAdapter.OnClickItemCallback {

    @BindView(R.id.title_left_iv)
    ImageView mTitleLeftIv;
    @BindView(R.id.title_left_ll)
    LinearLayout mTitleLeftLl;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.title_right_ll)
    LinearLayout mTitleRightLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.lrv)
    LRecyclerView mLrv;
    /**
     * Set in onCreateView; onDestroyView calls unbind on it, which nulls the bound view fields and
     * detaches the title click listeners.
     */
    Unbinder unbinder;
    private LinearLayoutManager mLayoutManager;
    private BusinessRvAdapter mBusinessRvAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Pages are 1-based. The value is reset to 1 on refresh and on a city change, increased by
     * one before a load-more request and decreased again when that request fails.
     */
    private int page = 1;
    /**
     * Found in the header that addHead inflates during onActivityCreated, before the first getData
     * call, so response callbacks can use it.
     */
    private ConvenientBanner banner;
    /**
     * Read from the stored user area when the fragment is constructed; onActivityResult replaces
     * it, and every getData request sends its current value.
     */
    private String city_id = BaseApplication.basePreferences.getUserArea();
    /**
     * Set from is_next on each successful response, true only for "1", and read in onEnd to switch
     * the list's no-more state.
     */
    private boolean canLoadMore = false;
    /**
     * The adapter is handed this same instance on every success: a refresh clears it and refills
     * it, while a load-more appends to it.
     */
    private List<GeneralizeListAsyPost.GeneralizeInfo.DataBean.NoticeListBean> list = new ArrayList<>();
    /**
     * Request code for the city picker; onActivityResult acts only when this code comes back
     * together with result code 11.
     */
    private int REQUEST_LOCAL = 10;

    @Override
    protected int layoutId() {
        return R.layout.fragment_business;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to run on the view the superclass inflated, because onActivityCreated uses
        // the bound fields right away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitleRightTv.setText("发布");
        mTitleTv.setText("商业通告");
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mBusinessRvAdapter = new BusinessRvAdapter(getContext());
        mLrv.setLayoutManager(mLayoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mBusinessRvAdapter);
        mLrv.setAdapter(mLRecyclerViewAdapter);
        addHead();
        mLRecyclerViewAdapter.removeFooterView();
        mLrv.setOnLoadMoreListener(this);
        mLrv.setOnRefreshListener(this);
        // Puts the list in its refreshing state; the getData(false) call below sends the page-1
        // request, and onEnd's refreshComplete ends that state.
        mLrv.forceToRefresh();
        getData(false);
        mBusinessRvAdapter.setItemCallback(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sends an Intent with action "close" each time visibility changes, whether the fragment
        // is being hidden or shown.
        getContext().sendBroadcast(new Intent("close"));
    }

    /**
     * The left title area opens the city picker for a result; the right one checks the current
     * user's member type before publishing.
     */
    @OnClick({R.id.title_left_ll, R.id.title_right_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                startActivityForResult(new Intent(getContext(), SelectCityActivity.class).putExtra("from", "local"), REQUEST_LOCAL);
                break;
            case R.id.title_right_ll:
                new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                        super.onSuccess(toast, type, o, info);
                        // Any people_type other than "3" or "0" publishes at once; for those two,
                        // a second request for the review state decides.
                        if (!info.getPeople_type().equals("3") && !info.getPeople_type().equals("0")) {
                            PublishActivity.toPublish(getContext(), "2", "0");
                        } else {
                            new CheckPeopleAsyPost(new AsyCallBack<CheckPeopleAsyPost.CheckInfo>() {
                                @Override
                                public void onSuccess(String toast, int type, CheckPeopleAsyPost.CheckInfo info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // Check "1" publishes and "2" only shows a toast; "-1" shows a
                                    // toast and then opens the completion screen; any other value
                                    // opens that screen without a toast.
                                    if (info.getPeople_check().equals("1")) {
                                        PublishActivity.toPublish(getContext(), "2", "0");
                                    } else if (info.getPeople_check().equals("2")) {
                                        Toast.makeText(getContext(), "您的资料正在审核", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (info.getPeople_check().equals("-1")) {
                                            Toast.makeText(getContext(), "您的资料被驳回 ，请重新提交", Toast.LENGTH_SHORT).show();
                                        }
                                        SimpleCompleteInfoActivity.toSimpleComplete(getContext(), "confirm");
                                    }
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                }
                            }).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
                        }

                    }

                    @Override
                    public void onFail(String toast, int type, Object o) throws Exception {
                        super.onFail(toast, type, o);
                    }
                }).setUserId(BaseApplication.basePreferences.getUid()).execute(false);
                break;
        }
    }

    /**
     * Content taps reported by the adapter are ignored.
     */
    @Override
    public void onClickContent(String content) {

    }

    /**
     * Inflates the header against the list without attaching it, scales it with
     * ScaleScreenHelperFactory, and keeps its banner view for getData.
     */
    private void addHead() {
        View head = LayoutInflater.from(getContext()).inflate(R.layout.view_business_head, mLrv, false);
        head = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) head);
        banner = head.findViewById(R.id.banner);
        mLRecyclerViewAdapter.addHeaderView(head);
    }

    /**
     * Requests one page for city_id with the stored user id. For a load-more, page is raised
     * first: if page is 2, the request sends "3", and if that request fails, onFail sets page back
     * to 2. The page string is built when the request is created, so a later change to page does
     * not alter a request already sent.
     */
    private void getData(boolean isLoadMore) {
        if (isLoadMore) {
            page += 1;
        }
        new GeneralizeListAsyPost(new AsyCallBack<GeneralizeListAsyPost.GeneralizeInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, GeneralizeListAsyPost.GeneralizeInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                // A load-more appends the new notices. Any other call replaces the list, so page 1
                // after a refresh or a city change drops earlier pages.
                if (isLoadMore) {
                    list.addAll(info.getData().getNotice_list());
                } else {
                    list.clear();
                    list.addAll(info.getData().getNotice_list());
                }
                mBusinessRvAdapter.setList(list);
                if (info.getIs_next().equals("1")) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
                // The banner pages are rebuilt from banner_list on every successful response,
                // load-more responses included.
                banner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new com.bigkoo.convenientbanner.holder.Holder<GeneralizeListAsyPost.GeneralizeInfo.DataBean.BannerListBean>() {

                            // Created in createView and reused by UpdateUI, so each holder draws
                            // into one view of its own.
                            ImageView imageView;

                            @Override
                            public View createView(Context context) {
                                imageView = new ImageView(context);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                return imageView;
                            }


                            @Override
                            public void UpdateUI(final Context context, int i, final GeneralizeListAsyPost.GeneralizeInfo.DataBean.BannerListBean bannerData) {
                                // The banner's picurl is appended to a fixed server prefix and
                                // loaded into this holder's view.
                                GlideLoader.getInstance().get("http://backend.example/service/Api/" + bannerData.getPicurl(), imageView);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Banners of type "2" open their link in WebActivity. Any
                                        // other type fetches the member type of the banner's user
                                        // and opens a page based on it.
                                        if (bannerData.getType().equals("2")) {
                                            WebActivity.ToWeb(getContext(), bannerData.getTitle(), bannerData.getLinkurl());
                                        } else {
                                            new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                                @Override
                                                public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo memberInfo) throws Exception {
                                                    super.onSuccess(toast, type, o, memberInfo);
                                                    // A people_type of "-1" opens nothing, "0" or "3"
                                                    // opens the personal home page, and any other value
                                                    // opens IndexActivity with that type.
                                                    if (!memberInfo.getPeople_type().equals("-1")) {
                                                        if (memberInfo.getPeople_type().equals("0") || memberInfo.getPeople_type().equals("3")) {
                                                            PersonalHomePageActivity.toPersonalHomePage(getContext(), bannerData.getUid());
                                                        } else {
                                                            IndexActivity.toIndex(getContext(), bannerData.getUid(), memberInfo.getPeople_type());
                                                        }
                                                    }

                                                }

                                                @Override
                                                public void onFail(String toast, int type, Object o) throws Exception {
                                                    super.onFail(toast, type, o);
                                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                                }
                                            }).setUserId(bannerData.getUid()).execute(true);
                                        }

                                    }
                                });
                            }
                        };
                    }
                }, info.getData().getBanner_list()).setPageIndicator(info.getData().getBanner_list() != null && info.getData().getBanner_list().size() > 1 ? new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected} : new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                // No banner list or a single banner does not auto-turn. Otherwise pages advance every 4000 ms.
                if (info.getData().getBanner_list() == null || info.getData().getBanner_list().size() == 1) {
                    banner.stopTurning();
                } else {
                    banner.startTurning(4000);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A failed load-more asks for the same page again next time.
                if (isLoadMore) {
                    page--;
                }
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }

            // Runs after either success or failure. It returns early once the fragment's view is
            // gone, since mLrv is unbound by then. Only a call that is not a load-more ends the
            // refresh state, and the no-more state follows canLoadMore as the last successful
            // response left it.
            @Override
            public void onEnd(String toast, int type) throws Exception {
                if (getView() == null) return;
                super.onEnd(toast, type);
                if (!isLoadMore) {
                    mLrv.refreshComplete(1);
                }
                if (canLoadMore) {
                    mLrv.setNoMore(false);
                } else {
                    mLrv.setNoMore(true);
                }
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).setCity_id(city_id).setPage("" + page).execute(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's intent carries the new city_id. The city is saved as the selected area, the
        // page goes back to 1 and the list reloads.
        if (requestCode == REQUEST_LOCAL && resultCode == 11) {
            page = 1;
            city_id = data.getStringExtra("city_id");
            BaseApplication.basePreferences.setSelectArea(city_id);
            mLrv.forceToRefresh();
            getData(false);
        }
    }

    @Override
    public void onLoadMore() {
        getData(true);
    }

    @Override
    public void onRefresh() {
        // Goes back to the first page, so getData(false) replaces the list instead of appending to
        // it.
        page = 1;
        getData(false);
    }

    /**
     * Fetches the member type of the tapped user by that user's id. "0" or "3" opens the personal
     * home page, "1" or "2" opens IndexActivity, and any other value opens nothing.
     */
    @Override
    public void onClickUser(final String id) {
        new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                    PersonalHomePageActivity.toPersonalHomePage(getContext(), id);
                } else if (info.getPeople_type().equals("1") || info.getPeople_type().equals("2")) {
                    IndexActivity.toIndex(getContext(), id, info.getPeople_type());
                }
            }

            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                super.onFail(toast, type, o);
            }
        }).setUserId(id).execute(true);

    }
}
