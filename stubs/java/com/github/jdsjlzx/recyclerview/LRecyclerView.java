// Stand-in for the LRecyclerView library (not served): a RecyclerView with a refresh header (pull down at the
// top, or forceToRefresh) and a load-more footer that asks for the next page when the list is scrolled to its end.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY;
    private float pulled;
    /**
     * Plain TextViews whose only change is a height of 0 or 48dp, unlike the library's header,
     * which grows with the pull and animates.
     */
    final TextView refreshHeader;
    final TextView loadMoreFooter;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = line(context, "正在刷新...");
        loadMoreFooter = line(context, "");
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (canScrollVertically(-1)) {
                    checkLoadMore();
                }
            }
        });
        update();
    }

    private static TextView line(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).attach(this);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (getAdapter() instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) getAdapter()).attach(this);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        update();
    }

    /** Shows the refresh header and, when a listener is set, asks it to reload. */
    public void forceToRefresh() {
        if (!pullRefreshEnabled) {
            return;
        }
        refreshing = true;
        update();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Closes the refresh header (and ends a running load-more). */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        update();
    }

    /** true: the last page is shown and load-more stops; false: more pages may follow. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        update();
    }

    /** New rows in the list end a running load-more, so the next page can be asked for. */
    void loadMoreArrived() {
        if (loadingMore) {
            loadingMore = false;
            update();
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || noMore || loadingMore || refreshing || loadMoreListener == null
                || !(getAdapter() instanceof LRecyclerViewAdapter) || getChildCount() == 0) {
            return;
        }
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) getAdapter();
        int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (adapter.getInnerAdapter().getItemCount() > 0 && last >= adapter.getItemCount() - 2) {
            loadingMore = true;
            update();
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshEnabled && !refreshing && !canScrollVertically(-1)) {
                    pulled += ev.getRawY() - lastY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulled > getResources().getDisplayMetrics().density * 60) {
                    forceToRefresh();
                }
                pulled = 0;
                break;
            default:
                break;
        }
        lastY = ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    void update() {
        boolean footerShown = !(getAdapter() instanceof LRecyclerViewAdapter) || ((LRecyclerViewAdapter) getAdapter()).footerShown;
        height(refreshHeader, refreshing);
        loadMoreFooter.setText(loadingMore ? "正在加载..." : noMore ? "没有更多了" : "");
        height(loadMoreFooter, footerShown && loadMoreEnabled && (loadingMore || noMore));
    }

    private void height(View view, boolean shown) {
        int height = shown ? (int) (getResources().getDisplayMetrics().density * 48) : 0;
        if (view.getLayoutParams().height != height) {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }
    }
}
