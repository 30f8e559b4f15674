/*
 * Shows the signed-in user's own published items in a pull-to-refresh list that loads more pages
 * as the user scrolls. A refresh sets page to 1 and calls getData(false), which replaces the
 * shared list. A load-more increments page and calls getData(true), which appends to it. Each
 * UserPublishAsyPost response refills the adapter from that list and records whether another page
 * exists. The end callback then finishes the refresh indicator and turns the list's load-more on
 * or off. initView dereferences the views bound in findView, so that binding has to have run
 * first.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.adapter.recyclerview.MyPublishRvAdapter;
import com.lc.model.conn.UserPublishAsyPost;
import com.lc.model.view.GridSpacingItemDecoration;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both the refresh and the load-more listener of rv01, so the gestures on the
 * list drive onRefresh and onLoadMore below.
 */
public class MyPublishActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.rv_01)
    LRecyclerView rv01;
    private LinearLayoutManager linearLayoutManager;
    private MyPublishRvAdapter publishRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * One-based page number sent with every request. onRefresh resets it to 1, onLoadMore raises
     * it before asking, and a failed load-more lowers it again, so it always names the last page
     * requested successfully or the one now in flight.
     */
    private int page = 1;
    /**
     * Set only from is_next on a successful response and read in onEnd; a failed request leaves
     * the previous value, so the load-more state is not changed by failures.
     */
    private boolean canLoadMore = false;
    /**
     * All rows fetched since the last refresh, across pages; the same instance is handed to the
     * adapter after every success.
     */
    private List<UserPublishAsyPost.UserPublishInfo.DataBean> list = new ArrayList<>();

    public static void toMyPublic(Context context) {
        context.startActivity(new Intent(context, MyPublishActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("我的发布");

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        publishRvAdapter = new MyPublishRvAdapter(context, true, false);
        // The plain adapter is wrapped because LRecyclerView works with an LRecyclerViewAdapter,
        // which adds its refresh header and footer around the items.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(publishRvAdapter);
        rv01.setLayoutManager(linearLayoutManager);
        rv01.setAdapter(lRecyclerViewAdapter);
        rv01.addItemDecoration(new GridSpacingItemDecoration(4,
                getResources().getDimensionPixelSize(R.dimen.grid_width), true));
        // Both listeners are registered before forceToRefresh so that the refresh it starts
        // reaches onRefresh and loads page 1 without any user gesture.
        rv01.setOnRefreshListener(this);
        rv01.setOnLoadMoreListener(this);
        rv01.forceToRefresh();
        lRecyclerViewAdapter.removeFooterView();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {

    }


    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }

    /**
     * isLoadMore chooses whether the response is appended or replaces the list, and whether the
     * refresh indicator is finished; the page sent is whatever page holds when this is called.
     */
    private void getData(boolean isLoadMore) {
        new UserPublishAsyPost(new AsyCallBack<UserPublishAsyPost.UserPublishInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object data, UserPublishAsyPost.UserPublishInfo info) throws Exception {
                super.onSuccess(toast, type, data, info);

                // Example: a refresh returning 10 rows leaves 10, and a following load-more
                // returning 10 more leaves 20; a refresh always starts over from the new first
                // page.
                if (isLoadMore) {
                    list.addAll(info.getData());
                } else {
                    list.clear();
                    list.addAll(info.getData());
                }

                // is_next "1" means another page is available
                if (info.getIs_next().equals("1")) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }

                publishRvAdapter.setList(list);
            }

            @Override
            public void onFail(String toast, int type, Object data) throws Exception {
                super.onFail(toast, type, data);
                // The message from the failure callback is shown as is; the list contents stay
                // untouched.
                Toast.makeText(MyPublishActivity.this, toast, Toast.LENGTH_SHORT).show();
                // A failed load-more asks for the same page again next time.
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);

                // Only a refresh started the pull indicator, so only a refresh completes it; onEnd
                // runs after both success and failure.
                if (!isLoadMore) {
                    rv01.refreshComplete(1);
                }
                if (canLoadMore) {
                    rv01.setNoMore(false);
                    rv01.setLoadMoreEnabled(true);
                } else {
                    // No next page: show the end state and stop further load-more callbacks until a
                    // refresh finds more pages.
                    rv01.setNoMore(true);
                    rv01.setLoadMoreEnabled(false);
                }
            }
        }).setUserId(BaseApplication.basePreferences.getUid())
                .setPage(page + "")
                .execute(false);
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes a refresh always fetch the first page, however far
        // earlier load-mores got.
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2 loads, this asks for page 3; if that fails, onFail puts page back
        // to 2, so the next load-more asks for 3 again.
        page++;
        getData(true);
    }
}
