/*
 * Connects VModelReuseFragment's list and player fields to views in its layout and clears them
 * again on unbind.
 */
package com.lc.model.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.R;
import com.lc.model.view.JZPlayer;

public class VModelReuseFragment_ViewBinding implements Unbinder {
    private VModelReuseFragment target;

    @UiThread
    public VModelReuseFragment_ViewBinding(VModelReuseFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the view is missing or has another type.
        target.mLrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mLrv'", LRecyclerView.class);
        target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player, "field 'jzPlayer'", JZPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VModelReuseFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLrv = null;
        target.jzPlayer = null;
    }
}
