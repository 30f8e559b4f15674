/*
 * Binds VModelGeneralizeFragment's lrv and tv01 views by id and sends tv01 clicks to
 * onViewClicked. unbind undoes this once and throws if it is called again.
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

public class VModelGeneralizeFragment_ViewBinding implements Unbinder {
  private VModelGeneralizeFragment target;

  /**
   * Holds the tv01 view so that unbind can remove its click listener after the target's field has
   * been nulled.
   */
  private View view2131296705;

  @UiThread
  public VModelGeneralizeFragment_ViewBinding(final VModelGeneralizeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id, and the message names the field.
    target.mLrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mLrv'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv01, "field 'mTv01' and method 'onViewClicked'");
    target.mTv01 = Utils.castView(view, R.id.tv01, "field 'mTv01'", TextView.class);
    view2131296705 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one
    // membership check.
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
    VModelGeneralizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    target.mLrv = null;
    target.mTv01 = null;

    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
