/*
 * Connects ModelLatestFragment's mLrv field to the view with id lrv in the inflated layout, and
 * fails at bind time if that view is missing or has another type. unbind clears the field and the
 * stored target, so a second call throws instead of running twice.
 */
package com.lc.model.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.R;

public class ModelLatestFragment_ViewBinding implements Unbinder {
  private ModelLatestFragment target;

  @UiThread
  public ModelLatestFragment_ViewBinding(ModelLatestFragment target, View source) {
    this.target = target;

    target.mLrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelLatestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLrv = null;
  }
}
