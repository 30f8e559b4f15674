/*
 * Binds VModelLatestFragment's lrv view by id and throws if it is missing; unbind nulls that field
 * once and throws if called again.
 */
package com.lc.model.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.R;

public class VModelLatestFragment_ViewBinding implements Unbinder {
  private VModelLatestFragment target;

  @UiThread
  public VModelLatestFragment_ViewBinding(VModelLatestFragment target, View source) {
    this.target = target;

    target.mLrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VModelLatestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind fails the null check above.
    this.target = null;

    target.mLrv = null;
  }
}
