/*
 * Wires CoverFragment's four bound view fields from the inflated layout and sends debounced clicks
 * on local_ll to onViewClicked. unbind nulls those fields and removes the click listener, and may
 * be called only once.
 */
package com.lc.model.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.R;
import com.lc.model.view.JZPlayer;

public class CoverFragment_ViewBinding implements Unbinder {
  private CoverFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131296528;

  @UiThread
  public CoverFragment_ViewBinding(final CoverFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.local_ll, "field 'localLl' and method 'onViewClicked'");
    target.localLl = Utils.castView(view, R.id.local_ll, "field 'localLl'", LinearLayout.class);
    view2131296528 = view;
    // Debounced listener that forwards the click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player, "field 'jzPlayer'", JZPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localLl = null;
    target.title = null;
    target.lrv = null;
    target.jzPlayer = null;

    view2131296528.setOnClickListener(null);
    view2131296528 = null;
  }
}
