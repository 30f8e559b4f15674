/*
 * Binds a PicHolder's iv01 field to the ImageView with id iv01 in its item view, and nulls it
 * again on unbind. The lookup is required, so a missing or mistyped view fails while the holder is
 * built, and unbind works once before throwing IllegalStateException.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class ModelLatestRvAdapter$PicHolder_ViewBinding implements Unbinder {
  private ModelLatestRvAdapter.PicHolder target;

  @UiThread
  public ModelLatestRvAdapter$PicHolder_ViewBinding(ModelLatestRvAdapter.PicHolder target,
      View source) {
    this.target = target;

    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'iv01'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelLatestRvAdapter.PicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv01 = null;
  }
}
