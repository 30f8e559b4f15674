/*
 * Connects ModelGeneralizeFragment's fields and click handler to its views. The constructor finds
 * lrv and tv01 in the given root, failing if either is absent or of the wrong type, and sends tv01
 * taps through a debouncing listener to onViewClicked. unbind reverses this and can run only once.
 */
package com.lc.model.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.R;

public class ModelGeneralizeFragment_ViewBinding implements Unbinder {
    private ModelGeneralizeFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are nulled.
     */
    private View tv01View;

    @UiThread
    public ModelGeneralizeFragment_ViewBinding(final ModelGeneralizeFragment target, View source) {
        this.target = target;

        View view;
        target.mLrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mLrv'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv01, "field 'mTv01' and method 'onViewClicked'");
        target.mTv01 = Utils.castView(view, R.id.tv01, "field 'mTv01'", TextView.class);
        tv01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModelGeneralizeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLrv = null;
        target.mTv01 = null;

        tv01View.setOnClickListener(null);
        tv01View = null;
    }
}
