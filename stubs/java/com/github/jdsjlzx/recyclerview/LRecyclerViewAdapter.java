// Stand-in for the LRecyclerView library (not served): wraps the app's adapter as
// [refresh header][added headers][inner items][load-more footer] and follows the inner adapter's changes.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH = 10000000;
    private static final int TYPE_FOOTER = 10000001;
    private static final int TYPE_HEADER = 10000100;

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private LRecyclerView recyclerView;
    private SpanSizeLookup spanSizeLookup;
    boolean footerShown = true;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                if (recyclerView != null) {
                    recyclerView.loadMoreArrived();
                }
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headerCount(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headerCount(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headerCount(), count);
                if (recyclerView != null) {
                    recyclerView.loadMoreArrived();
                }
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headerCount(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Package-private in this stub, where the library's getInnerAdapter is public, which is why
     * the tests reach it by reflection.
     */
    RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /** Hides the load-more footer; load-more itself keeps working. */
    public void removeFooterView() {
        footerShown = false;
        if (recyclerView != null) {
            recyclerView.update();
        }
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    void attach(LRecyclerView view) {
        recyclerView = view;
        view.update();
        if (view.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) view.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int innerPosition = position - headerCount();
                    if (innerPosition < 0 || innerPosition >= inner.getItemCount()) {
                        return manager.getSpanCount();
                    }
                    return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(manager, innerPosition);
                }
            });
        }
    }

    private int headerCount() {
        return 1 + headers.size();
    }

    @Override
    public int getItemCount() {
        return headerCount() + inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH;
        }
        if (position < headerCount()) {
            return TYPE_HEADER + position - 1;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH) {
            return new Fixed(detach(recyclerView.refreshHeader));
        }
        if (viewType == TYPE_FOOTER) {
            return new Fixed(detach(recyclerView.loadMoreFooter));
        }
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new Fixed(detach(headers.get(viewType - TYPE_HEADER)));
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof Fixed)) {
            inner.onBindViewHolder(holder, position - headerCount());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!(holder instanceof Fixed)) {
            inner.onBindViewHolder(holder, position - headerCount(), payloads);
        }
    }

    private static class Fixed extends RecyclerView.ViewHolder {
        Fixed(View itemView) {
            super(itemView);
        }
    }
}
