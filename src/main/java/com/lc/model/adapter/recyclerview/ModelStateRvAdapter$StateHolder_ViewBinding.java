/*
 * Binds a StateHolder's icon and text views from its row view and clears them again on unbind.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class ModelStateRvAdapter$StateHolder_ViewBinding implements Unbinder {
  private ModelStateRvAdapter.StateHolder target;

  @UiThread
  public ModelStateRvAdapter$StateHolder_ViewBinding(ModelStateRvAdapter.StateHolder target,
      View source) {
    this.target = target;

    // Throws when the view is missing or has another type, using the quoted field name in the
    // message.
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'mIv01'", ImageView.class);
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelStateRvAdapter.StateHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv01 = null;
    target.mTv01 = null;
  }
}
