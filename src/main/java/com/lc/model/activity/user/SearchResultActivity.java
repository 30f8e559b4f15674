/*
 * Shows a paged list of users fetched by one of five requests, chosen by the "from" extra: a
 * filter search, a search by word, a follow list, a fans list or a likes list. The two static
 * starters pack the extras, and initView reads them, sets the title, builds the list and fires the
 * first getData(false). Pull-to-refresh resets page to 1 and replaces mFollowBeans, while
 * load-more raises page and appends to it. Each request's callbacks set canLoadMore and the list
 * footer from the server's is_next flag. Tapping a row asks the server what kind of user it is and
 * opens the matching profile screen.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.bean.FollowBean;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.FansListAsyPost;
import com.lc.model.conn.FollowListAsyPost;
import com.lc.model.conn.SearchByIdAsyPost;
import com.lc.model.conn.SearchResultAsyPost;
import com.lc.model.conn.ZanListAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

/**
 * 搜索结果列表页面（搜索、关注、粉丝、点赞列表）
 */


public class SearchResultActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Set by the generated SearchResultActivity_ViewBinding when findView calls ButterKnife.bind,
     * and null before that.
     */
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.rv_01)
    LRecyclerView rv01;

    private Intent mIntent;
    private LinearLayoutManager linearLayoutManager;
    private SearchRvAdapter searchRvAdapter;
    /**
     * Wraps searchRvAdapter so LRecyclerView can add its refresh header and load-more footer. Data
     * changes are announced on searchRvAdapter, not on this wrapper.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Shared by every request branch and by the adapter. A refresh replaces its contents, a
     * load-more appends to it, and the adapter reads rows straight from it by position.
     */
    private ArrayList<FollowBean> mFollowBeans = new ArrayList<>();
    /**
     * The four filters are filled only when from is "search". id is filled in the other four
     * modes, where getData sends it as a user id, a search word or a nid, depending on the branch.
     */
    private String people_type, sex, type_str, style_str, id;
    private String from;//判断是搜索进入还是关注列表进入
    /**
     * Page to send with the next request. onRefresh sets it to 1 and onLoadMore raises it before
     * calling getData, so getData always sends the page it should fetch.
     */
    private int page = 1;
    /**
     * Set from is_next in each onSuccess. The search branch's onEnd reads it after a refresh to
     * turn load-more on or off.
     */
    private boolean canLoadMore = false;

    /**
     * Starts the list in one of the id-based modes. initView reads id when from is "follow",
     * "fans", "search_id" or "zan".
     */
    public static void ToFollowFans(Context context, String id, String from) {
        context.startActivity(new Intent(context, SearchResultActivity.class).putExtra("id", id).putExtra("from", from));
    }

    /**
     * Starts the filter search. initView reads these four values only when from is "search".
     */
    public static void ToSearchResult(Context context, String people_type, String sex, String type_str, String style_str, String from) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("people_type", people_type);
        intent.putExtra("sex", sex);
        intent.putExtra("type_str", type_str);
        intent.putExtra("style_str", style_str);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
    }

    @Override
    public void findView() {
        // initView dereferences titleTv and rv01, so this binding has to run before it.
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // from picks both the title here and the request in getData. A value that matches none of
        // the five branches leaves the layout's title in place and makes getData send nothing.
        from = getIntent().getStringExtra("from");
        if (from.equals("search")) {
            people_type = getIntent().getStringExtra("people_type");
            sex = getIntent().getStringExtra("sex");
            type_str = getIntent().getStringExtra("type_str");
            style_str = getIntent().getStringExtra("style_str");
            titleTv.setText("搜索结果");
        } else if (from.equals("follow")) {
            titleTv.setText("关注列表");
            id = getIntent().getStringExtra("id");
        } else if (from.equals("fans")) {
            titleTv.setText("粉丝列表");
            id = getIntent().getStringExtra("id");
        } else if (from.equals("search_id")) {
            titleTv.setText("搜索结果");
            id = getIntent().getStringExtra("id");
        } else if (from.equals("zan")) {
            titleTv.setText("点赞列表");
            id = getIntent().getStringExtra("id");
        }

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        searchRvAdapter = new SearchRvAdapter();
        // rv01 is given the wrapper rather than searchRvAdapter, and the wrapper adds the
        // library's header and footer around the rows.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(searchRvAdapter);
        rv01.setLayoutManager(linearLayoutManager);
        // The list opens in the refreshing state. The getData(false) call below closes it through
        // refreshComplete in its callbacks.
        rv01.forceToRefresh();
        rv01.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.removeFooterView();
        // Loads page 1 directly. Its reply replaces whatever mFollowBeans holds.
        getData(false);
        rv01.setOnRefreshListener(this);
        rv01.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {

    }


    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        // Reached through the back_ll click listener set up by the generated binding.
        finish();
    }

    /**
     * isLoadMore chooses between appending and replacing, and decides which refresh and footer
     * calls run. page is read when the request is built, so callers must set it first. Every
     * branch keeps the same shape: onSuccess merges info.getData() into mFollowBeans, notifies the
     * adapter and reads is_next, while onFail shows the server's message.
     */
    private void getData(final boolean isLoadMore) {
        if (from.equals("search")) {
            new SearchResultAsyPost(new AsyCallBack<SearchResultAsyPost.SearchResultInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, SearchResultAsyPost.SearchResultInfo info) throws Exception {
                    super.onSuccess(toast, type, o, info);
                    // A load-more adds the new page after the rows already shown. A refresh clears
                    // the list first, so page 1 replaces stale results instead of being added to
                    // them.
                    if (isLoadMore) {
                        mFollowBeans.addAll(info.getData());
                    } else {
                        mFollowBeans.clear();
                        mFollowBeans.addAll(info.getData());
                    }
                    searchRvAdapter.notifyDataSetChanged();
                    // Only "1" keeps paging open. Any other is_next value stops further pages.
                    if (info.getIs_next().equals("1")) {
                        rv01.setNoMore(false);
                        canLoadMore = true;
                    } else {
                        canLoadMore = false;
                        // In this branch the end of results turns load-more off outright instead
                        // of showing the no-more footer. onEnd turns it back on after a later
                        // refresh if canLoadMore is true by then.
                        rv01.setLoadMoreEnabled(false);
                    }
                }

                @Override
                public void onFail(String toast, int type, Object o) throws Exception {
                    super.onFail(toast, type, o);
                    Toast.makeText(SearchResultActivity.this, toast, Toast.LENGTH_SHORT).show();
                    // A failed load-more asks for the same page again next time.
                    if (isLoadMore) {
                        page--;
                        rv01.setNoMore(false);
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    // Only a refresh or the first load has an open header to close; a load-more
                    // leaves it alone. After a refresh, load-more follows canLoadMore. For
                    // example, page 1 with is_next "1" enables it, and any other is_next disables
                    // it.
                    if (!isLoadMore) {
                        rv01.refreshComplete(1);
                        if (canLoadMore) {
                            rv01.setLoadMoreEnabled(true);
                        } else {
                            rv01.setLoadMoreEnabled(false);
                        }
                    }
                }
            }).setCity_id(BaseApplication.basePreferences.getSelectArea())
                    .setType_str(type_str)
                    .setStyle_str(style_str)
                    .setSex(sex)
                    .setPeople_type(people_type)
                    .setPage(page + "")
                    .execute(false);
        } else if (from.equals("follow")) {
            // Same merge and paging rules as the search branch, except that the end of results
            // shows the no-more footer instead of disabling load-more. id is the user whose
            // followed accounts are listed.
            new FollowListAsyPost(new AsyCallBack<FollowListAsyPost.FollowListInfo>() {

                @Override
                public void onSuccess(String toast, int type, Object o, FollowListAsyPost.FollowListInfo info) throws Exception {
                    super.onSuccess(toast, type, o, info);

                    if (isLoadMore) {
                        mFollowBeans.addAll(info.getData());
                    } else {
                        mFollowBeans.clear();
                        mFollowBeans.addAll(info.getData());
                    }

                    searchRvAdapter.notifyDataSetChanged();
                    if (info.getIs_next().equals("1")) {
                        rv01.setNoMore(false);
                        canLoadMore = true;
                    } else {
                        rv01.setNoMore(true);
                        canLoadMore = false;
                    }

                }

                @Override
                public void onFail(String toast, int type, Object o) throws Exception {
                    super.onFail(toast, type, o);
                    Toast.makeText(SearchResultActivity.this, toast, Toast.LENGTH_SHORT).show();
                    // A failed load-more asks for the same page again next time.
                    if (isLoadMore) {
                        page--;
                        rv01.setNoMore(false);
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    if (!isLoadMore) {
                        rv01.refreshComplete(1);
                        if (canLoadMore) {

                        } else {

                        }
                    } else {
                        if (canLoadMore) {

                        } else {

                        }
                    }
                }
            }).setPage(page + "")
                    .setUserId(id)
                    .execute();
        } else if (from.equals("fans")) {
            // Lists the fans of user id. The merge, paging and footer handling match the follow
            // branch.
            new FansListAsyPost(new AsyCallBack<FansListAsyPost.FansListInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, FansListAsyPost.FansListInfo info) throws Exception {
                    super.onSuccess(toast, type, o, info);
                    if (isLoadMore) {
                        mFollowBeans.addAll(info.getData());
                    } else {
                        mFollowBeans.clear();
                        mFollowBeans.addAll(info.getData());
                    }
                    searchRvAdapter.notifyDataSetChanged();
                    if (info.getIs_next().equals("1")) {
                        rv01.setNoMore(false);
                        canLoadMore = true;
                    } else {
                        rv01.setNoMore(true);
                        canLoadMore = false;
                    }
                }

                @Override
                public void onFail(String toast, int type, Object o) throws Exception {
                    super.onFail(toast, type, o);
                    Toast.makeText(SearchResultActivity.this, toast, Toast.LENGTH_SHORT).show();
                    // A failed load-more asks for the same page again next time.
                    if (isLoadMore) {
                        page--;
                        rv01.setNoMore(false);
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    if (!isLoadMore) {
                        rv01.refreshComplete(1);
                        if (canLoadMore) {

                        } else {

                        }
                    } else {
                        if (canLoadMore) {

                        } else {

                        }
                    }

                }
            }).setPage(page + "")
                    .setUserId(id)
                    .execute(false);
        } else if (from.equals("search_id")) {
            // Here id carries the search text and is sent through setWord. This request's
            // onSuccess and onFail take no extra Object argument.
            new SearchByIdAsyPost(new AsyCallBack<SearchByIdAsyPost.SearchByIdInfo>() {

                @Override
                public void onSuccess(String toast, int type, SearchByIdAsyPost.SearchByIdInfo info) throws Exception {
                    super.onSuccess(toast, type, info);
                    if (isLoadMore) {
                        mFollowBeans.addAll(info.getData());
                    } else {
                        mFollowBeans.clear();
                        mFollowBeans.addAll(info.getData());
                    }
                    searchRvAdapter.notifyDataSetChanged();
                    if (info.getIs_next().equals("1")) {
                        rv01.setNoMore(false);
                        canLoadMore = true;
                    } else {
                        rv01.setNoMore(true);
                        canLoadMore = false;
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(SearchResultActivity.this, toast, Toast.LENGTH_SHORT).show();
                    // A failed load-more asks for the same page again next time.
                    if (isLoadMore) {
                        page--;
                        rv01.setNoMore(false);
                    }
                }

                @Override
                public void onEnd(String toast, int type) throws Exception {
                    super.onEnd(toast, type);
                    if (!isLoadMore) {
                        rv01.refreshComplete(1);
                        if (canLoadMore) {

                        } else {

                        }
                    } else {
                        if (canLoadMore) {

                        } else {

                        }
                    }
                }
            }).setPage(page + "")
                    .setWord(id)
                    .execute(false);

        } else if (from.equals("zan")) {
            // Likes list for the nid in id. This branch closes the refresh inside onSuccess and
            // onFail instead of in onEnd.
            new ZanListAsyPost(new AsyCallBack<ZanListAsyPost.ZanListInfo>() {
                @Override
                public void onSuccess(String toast, int type, ZanListAsyPost.ZanListInfo info) throws Exception {
                    super.onSuccess(toast, type, info);
                    if (isLoadMore) {
                        mFollowBeans.addAll(info.getData());
                    } else {
                        mFollowBeans.clear();
                        mFollowBeans.addAll(info.getData());
                        // Only a refresh closes the header here. A successful load-more leaves the
                        // header untouched.
                        rv01.refreshComplete(10);
                    }
                    searchRvAdapter.notifyDataSetChanged();
                    if (info.getIs_next().equals("1")) {
                        rv01.setNoMore(false);
                        canLoadMore = true;
                    } else {
                        rv01.setNoMore(true);
                        canLoadMore = false;
                    }
                }

                @Override
                public void onFail(String toast, int type, Object o) throws Exception {
                    super.onFail(toast, type, o);
                    Toast.makeText(SearchResultActivity.this, toast, Toast.LENGTH_SHORT).show();
                    // A failed load-more asks for the same page again next time.
                    if (isLoadMore) {
                        page--;
                    }
                    // This runs for refreshes and load-mores alike, after page has been stepped
                    // back for a load-more. Unlike the other branches, the no-more footer is not
                    // reset here.
                    rv01.refreshComplete(10);
                }
            }).setPage(page + "")
                    .setNid(id)
                    .execute(false);
        }


    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 with isLoadMore false makes the reply replace mFollowBeans instead
        // of appending to it.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so that getData sends the next page. For example, after page 2
        // has loaded this asks for 3. If that fails, onFail returns page to 2, so the next pull
        // asks for 3 again.
        page++;
        getData(true);
    }

    /**
     * Renders rows straight from mFollowBeans and keeps no list of its own. Any change to
     * mFollowBeans must therefore be followed by searchRvAdapter.notifyDataSetChanged.
     */
    public class SearchRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is inflated without attaching it to the parent, then passed through
            // ScaleScreenHelperFactory's loadViewGroup before the holder binds its views.
            return new SearchHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(SearchResultActivity.this.context).inflate(R.layout.item_search_result, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // onCreateViewHolder only ever creates SearchHolder, so this cast holds for every row
            // from this adapter.
            final SearchHolder searchHolder = (SearchHolder) holder;
            searchHolder.tv01.setText(mFollowBeans.get(position).getUsername());
            searchHolder.tv02.setText(mFollowBeans.get(position).getIntro());
            // The ID line appears only when getNo() is non-null and non-empty. For example, "123"
            // is shown as "ID:123", while null or "" sets the view to GONE so it takes no space.
            if (mFollowBeans.get(position).getNo() != null && !mFollowBeans.get(position).getNo().isEmpty()) {
                searchHolder.noTv.setText("ID:" + mFollowBeans.get(position).getNo());
                searchHolder.noTv.setVisibility(View.VISIBLE);
            } else {
                searchHolder.noTv.setVisibility(View.GONE);
            }
            // The bean's avatar path is appended to a fixed server base and loaded as a bitmap, so
            // it can be turned into a circle before it is shown.
            Glide.with(context)
                    .load("http://app.example/app/Api/" + mFollowBeans.get(position).getAvatar())
                    .asBitmap().into(new BitmapImageViewTarget(searchHolder.iv01) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    searchHolder.iv01.setImageDrawable(circularBitmapDrawable);
                }
            });
            // position is captured when the row is bound. The click reads mFollowBeans at that
            // position both for the lookup and for the screen it opens.
            searchHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 先查询对方是什么人
                     */
                    new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                            super.onSuccess(toast, type, o, info);
                            //用户
                            if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                                PersonalHomePageActivity.toPersonalHomePage(context, mFollowBeans.get(position).getId());
                            } else if (info.getPeople_type().equals("1")) {
                                IndexActivity.toIndex(context, mFollowBeans.get(position).getId(), info.getPeople_type());
                            } else if (info.getPeople_type().equals("2")) {
                                IndexActivity.toIndex(context, mFollowBeans.get(position).getId(), info.getPeople_type());
                            }
                        }

                        @Override
                        public void onFail(String toast, int type, Object o) throws Exception {
                            super.onFail(toast, type, o);
                            // A failed lookup only shows the server's message, and no screen is
                            // opened.
                            Toast.makeText(SearchResultActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setUserId(mFollowBeans.get(position).getId()).execute(false);
                }
            });


        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null; otherwise there is one row per bean.
            return mFollowBeans != null ? mFollowBeans.size() : 0;
        }

        public class SearchHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_01)
            ImageView iv01;
            @BindView(R.id.tv_01)
            TextView tv01;
            @BindView(R.id.tv_02)
            TextView tv02;
            @BindView(R.id.no_tv)
            TextView noTv;

            public SearchHolder(View itemView) {
                super(itemView);
                // Binding in the constructor fills all four views before onBindViewHolder first
                // touches them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
