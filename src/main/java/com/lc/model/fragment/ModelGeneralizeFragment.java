/*
 * Shows a pull-to-refresh, paged list of notices below a header that holds an image banner, loaded
 * through ModelGeneralizeAsyPost for an area id. onActivityCreated wires the adapters and header,
 * then getData fetches page 1. onRefresh, onLoadMore and RefreshReceiver each set the shared page
 * counter before calling getData, and getData's onEnd callback resets page after a reload and
 * switches load-more on or off. Taps on tv01, on a user in the list and on a banner image each run
 * CheckUserMemberAsyPost first and pick the next screen from the returned people_type. The
 * receiver registered in onActivityCreated is unregistered in onDestroyView.
 */
package com.lc.model.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.lc.model.activity.user.ChooseProfessionActivity;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.activity.user.PublishActivity;
import com.lc.model.activity.user.SimpleCompleteInfoActivity;
import com.lc.model.adapter.recyclerview.ModelGeneralizeRvAdapter;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.ModelGeneralizeAsyPost;
import com.lc.model.inter.OnClickUser;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ModelGeneralizeFragment extends AppV4Fragment implements OnRefreshListener, OnLoadMoreListener,OnClickUser {

    private ImageView mHeadIv02;
    /**
     * Lives inside the header view and is set in addHeader, which runs before the first getData,
     * because a page 1 response configures it.
     */
    private ConvenientBanner banner;
    @BindView(R.id.lrv)
    LRecyclerView mLrv;
    private LinearLayoutManager mLayoutManager;
    private ModelGeneralizeRvAdapter mModelGeneralizeRvAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Page number sent with each request: it starts at 1, onLoadMore raises it before requesting,
     * a failed load-more lowers it again, and onEnd of every non-load-more request puts it back to
     * 1.
     */
    private int page = 1;
    /**
     * Set from is_next on each successful response and read in onEnd; after a failed request it
     * keeps its previous value.
     */
    private boolean canLoadMore = false;
    /**
     * Replaced by the response's banner list on each page 1 success, so it may hold whatever the
     * response carries, including null.
     */
    private List<ModelGeneralizeAsyPost.ModelGeneralizeInfo.DataBean.BannerListBean> bannerListBeans = new ArrayList<>();
    /**
     * Accumulated notices shown by the adapter: a reload clears it and refills it, a load-more
     * appends to it, and the same list instance is handed to setList every time.
     */
    private List<ModelGeneralizeAsyPost.ModelGeneralizeInfo.DataBean.NoticeListBean> noticeListBeans = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.tv01)
    TextView mTv01;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root= super.onCreateView(inflater, container, savedInstanceState);
        // Binds mLrv and mTv01 in the root that the superclass inflates from layoutId; this must
        // happen before onActivityCreated touches mLrv.
        unbinder = ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mModelGeneralizeRvAdapter = new ModelGeneralizeRvAdapter(getContext());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mModelGeneralizeRvAdapter);
        mLrv.setLayoutManager(mLayoutManager);
        mLrv.setAdapter(mLRecyclerViewAdapter);
        addHeader();
        // The refresh header is shown and page 1 is requested while no refresh listener is
        // attached yet; the listener is set just after.
        mLrv.forceToRefresh();
        // The first load uses the selected area from preferences, the same area that onRefresh and
        // onLoadMore send.
        getData(false,BaseApplication.basePreferences.getSelectArea());
        mLrv.setOnRefreshListener(this);
        mLrv.setOnLoadMoreListener(this);
        mModelGeneralizeRvAdapter.setClickUser(this);
        refreshReceiver=new RefreshReceiver();
        mLRecyclerViewAdapter.removeFooterView();
        // Registered on the fragment's context here and unregistered in onDestroyView, so the
        // registration spans the view's life, not the fragment's.
        IntentFilter intentFilter=new IntentFilter("refresh_model");
        intentFilter.addAction("refresh");
        getContext().registerReceiver(refreshReceiver,intentFilter);
        // Pauses Glide requests while the list moves more than 10 pixels per callback in either
        // direction and resumes them otherwise; for example dy = 25 or dy = -25 pauses, and dy = 4
        // resumes.
        mLrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 10) {
                    Glide.with(getContext()).pauseRequests();
                } else if (dy < -10) {
                    Glide.with(getContext()).pauseRequests();
                } else {
                    Glide.with(getContext()).resumeRequests();
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_v_model_generalize;
    }

    private void addHeader() {
        // The header is inflated against mLrv without being attached and is scaled by the screen
        // helper before being added as the list header, so banner and mHeadIv02 point into that
        // header.
        View headView= ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_model_generalize_head, mLrv,false));
        banner = headView.findViewById(R.id.banner);
        mHeadIv02 = headView.findViewById(R.id.iv02);
        mLRecyclerViewAdapter.addHeaderView(headView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; unbind nulls mLrv and mTv01 and removes the tv01
        // click listener.
        unbinder.unbind();
        getContext().unregisterReceiver(refreshReceiver);
    }

    private RefreshReceiver refreshReceiver;

    @OnClick(R.id.tv01)
    public void onViewClicked() {
        // Checks the current user's membership type: "0" and "3" show a toast and open profession
        // choice after 500 ms and 1000 ms, "-1" opens the short info form, and any other value
        // opens PublishActivity with "1" and that type.
        new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>(){
            @Override
            public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkMemberInfo) throws Exception {
                super.onSuccess(toast, type, o, checkMemberInfo);
                if(checkMemberInfo.getPeople_type().equals("0")){//还未认证
                    Toast.makeText(getContext(),"请认证后重试",Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ChooseProfessionActivity.toChooseProfession(getContext());
                        }
                    }, 500);
                }else if(checkMemberInfo.getPeople_type().equals("-1")){//还未完善个人信息
                    SimpleCompleteInfoActivity.toSimpleComplete(getContext(), MyUtils.FROM_CHAGE);
                }else if(checkMemberInfo.getPeople_type().equals("3")){
                    Toast.makeText(getContext(),"请认证后重试",Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ChooseProfessionActivity.toChooseProfession(getContext());
                        }
                    }, 1000);
                }else{
                    PublishActivity.toPublish(getContext(),"1",checkMemberInfo.getPeople_type());
                }
            }
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(getContext(),toast,Toast.LENGTH_SHORT).show();
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).execute(true);
    }

    /**
     * Sends one request for cityId with the user id and the page value read at call time.
     * isLoadMore decides whether the result extends or replaces noticeListBeans and which onEnd
     * branch runs.
     */
    private void getData(boolean isLoadMore,String cityId) {
        new ModelGeneralizeAsyPost(new AsyCallBack<ModelGeneralizeAsyPost.ModelGeneralizeInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, ModelGeneralizeAsyPost.ModelGeneralizeInfo modelGeneralizeInfo) throws Exception {
                super.onSuccess(toast, type, o, modelGeneralizeInfo);
                if(isLoadMore){
                    noticeListBeans.addAll(modelGeneralizeInfo.getData().getNotice_list());
                }else{
                    noticeListBeans.clear();
                    noticeListBeans.addAll(modelGeneralizeInfo.getData().getNotice_list());
                }
                // Any is_next value other than "1" is treated as the last page.
                if(modelGeneralizeInfo.getIs_next().equals("1")){
                    canLoadMore = true;
                }else{
                    canLoadMore = false;
                }
                // The banner is rebuilt only when page is 1, so load-more responses leave it
                // unchanged. Null, empty or single lists get the default indicator pair; exactly
                // one banner stops turning and looping, while any other case, null included, loops
                // and turns every 4000 ms.
                if(page==1){
                    bannerListBeans = modelGeneralizeInfo.getData().getBanner_list();
                    banner.setPages(new CBViewHolderCreator<ImageHolder>() {
                        @Override
                        public ImageHolder createHolder() {
                            return new ImageHolder();
                        }
                    }, bannerListBeans).setPageIndicator(
                            bannerListBeans==null||bannerListBeans.size()<=1 ? new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater}:new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                    if (bannerListBeans != null && bannerListBeans.size() == 1) {
                        banner.stopTurning();
                        banner.setCanLoop(false);
                    } else {
                        banner.setCanLoop(true);
                        banner.startTurning(4000);
                    }
                }
                // Hands the accumulated list to the adapter after both reloads and appends.
                mModelGeneralizeRvAdapter.setList(noticeListBeans);
            }
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(getContext(),toast,Toast.LENGTH_SHORT).show();
                // Undoes onLoadMore's increment, so the next load-more asks for the same page
                // again; for example, if page 3 fails, page goes back to 2 and the next onLoadMore
                // requests 3 again.
                if(isLoadMore){
                    page--;
                }
            }
            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                if (isLoadMore){
                    if(canLoadMore){
                        mLrv.setNoMore(false);
                    }else{
                        mLrv.setNoMore(true);
                        mLrv.setLoadMoreEnabled(false);
                    }
                }else{
                    page = 1;
                    mLrv.refreshComplete(page);
                    if(canLoadMore){
                        mLrv.setNoMore(false);
                        mLrv.setLoadMoreEnabled(true);
                    }else{
                        mLrv.setNoMore(true);
                        mLrv.setLoadMoreEnabled(false);
                    }
                }
            }
        }).setCity_id(cityId).setUserId(BaseApplication.basePreferences.getUid()).setPage("" + page).execute(false);
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static ModelGeneralizeFragment newInstance(int typeFlag) {
        Bundle args = new Bundle();
        ModelGeneralizeFragment fragment = new ModelGeneralizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false,BaseApplication.basePreferences.getSelectArea());
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so getData sends the next page; after page 2 has loaded, this
        // requests page 3.
        page++;
        getData(true,BaseApplication.basePreferences.getSelectArea());
    }

    @Override
    public void onClickUser(final String id) {
        new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>(){
            @Override
            public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkMemberInfo) throws Exception {
                super.onSuccess(toast, type, o, checkMemberInfo);
                if(checkMemberInfo.getPeople_type().equals("0")||checkMemberInfo.getPeople_type().equals("3")){
                    PersonalHomePageActivity.toPersonalHomePage(getContext(),id);
                }else{
                    IndexActivity.toIndex(getContext(),id,checkMemberInfo.getPeople_type());
                }
            }
            @Override
            public void onFail(String toast, int type, Object o) throws Exception {
                super.onFail(toast, type, o);
            }
        }).setUserId(id).execute(true);

    }

    /**
     * Banner page holder: createView makes one center-cropped ImageView per holder, and UpdateUI
     * loads the bean's picurl from a fixed server base path into it and sets a tap action for the
     * bean's uid.
     */
    public class ImageHolder implements Holder<ModelGeneralizeAsyPost.ModelGeneralizeInfo.DataBean.BannerListBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final ModelGeneralizeAsyPost.ModelGeneralizeInfo.DataBean.BannerListBean data) {
            GlideLoader.getInstance().get("http://server.example/Api/" + data.getPicurl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>(){
                        @Override
                        public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo checkMemberInfo) throws Exception {
                            super.onSuccess(toast, type, o, checkMemberInfo);
                            // A "-1" type opens nothing; "0" opens the personal home page, and any
                            // other type opens IndexActivity, both for the banner's uid.
                            if(!checkMemberInfo.getPeople_type().equals("-1")){
                                if(checkMemberInfo.getPeople_type().equals("0")){
                                    PersonalHomePageActivity.toPersonalHomePage(getContext(),data.getUid());
                                }else{
                                    IndexActivity.toIndex(getContext(),data.getUid(),checkMemberInfo.getPeople_type());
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
    }


    /**
     * Handles the two actions registered in onActivityCreated; "refresh" reloads page 1 for the
     * user's own area (getUserArea) rather than the selected area used elsewhere.
     */
    public class RefreshReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case "refresh":
                    page = 1;
                    getData(false,BaseApplication.basePreferences.getUserArea());
                    break;
                // Uses the city_id extra from the broadcast and shows the refresh header before
                // reloading; the listener is off meanwhile, so onRefresh sends no second request.
                case "refresh_model":
                    page = 1;
                    mLrv.setOnRefreshListener(null);
                    mLrv.forceToRefresh();
                    mLrv.setOnRefreshListener(ModelGeneralizeFragment.this);
                    getData(false,intent.getStringExtra("city_id"));
                    break;
            }
        }
    }

}
