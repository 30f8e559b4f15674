/*
 * Connects a StyleHolder's text field to its item view in the constructor and releases it in
 * unbind. unbind can run only once: a second call throws.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class IndexStyleRvAdapter$StyleHolder_ViewBinding implements Unbinder {
  private IndexStyleRvAdapter.StyleHolder target;

  @UiThread
  public IndexStyleRvAdapter$StyleHolder_ViewBinding(IndexStyleRvAdapter.StyleHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no tv_01 view or that view is not a TextView.
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexStyleRvAdapter.StyleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv01 = null;
  }
}
