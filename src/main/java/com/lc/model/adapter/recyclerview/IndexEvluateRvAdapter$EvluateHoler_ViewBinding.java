/*
 * Binds the two TextViews of an EvluateHoler, which the adapter fills with the class name and the
 * bracketed count. Both are found by id when the holder calls ButterKnife.bind, and unbind clears
 * them.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class IndexEvluateRvAdapter$EvluateHoler_ViewBinding implements Unbinder {
  private IndexEvluateRvAdapter.EvluateHoler target;

  @UiThread
  public IndexEvluateRvAdapter$EvluateHoler_ViewBinding(IndexEvluateRvAdapter.EvluateHoler target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws with the quoted field description.
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'mTv02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexEvluateRvAdapter.EvluateHoler target = this.target;
    // Because target is cleared first, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv01 = null;
    target.mTv02 = null;
  }
}
