/*
 * Fills IndexVideoFragment's rv01 and tv01 fields from a layout and clears them again. The
 * constructor finds R.id.rv_01 and R.id.tv_01 in the source view and requires both to exist with
 * the expected types.
 */
package com.lc.model.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class IndexVideoFragment_ViewBinding implements Unbinder {
  private IndexVideoFragment target;

  @UiThread
  public IndexVideoFragment_ViewBinding(IndexVideoFragment target, View source) {
    this.target = target;

    target.rv01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv01'", RecyclerView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above.
    this.target = null;

    target.rv01 = null;
    target.tv01 = null;
  }
}
