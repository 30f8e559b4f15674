/*
 * Binds a BigPicHolder's banner field to the ConvenientBanner with id banner in its item view, and
 * nulls the field again on unbind. The lookup is required, so a missing or mistyped view fails
 * while the holder is built, and a second unbind throws IllegalStateException because target is
 * cleared by the first.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lc.model.R;

public class ModelLatestRvAdapter$BigPicHolder_ViewBinding implements Unbinder {
  private ModelLatestRvAdapter.BigPicHolder target;

  @UiThread
  public ModelLatestRvAdapter$BigPicHolder_ViewBinding(ModelLatestRvAdapter.BigPicHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelLatestRvAdapter.BigPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
