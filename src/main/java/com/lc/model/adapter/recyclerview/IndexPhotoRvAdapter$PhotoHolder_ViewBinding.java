/*
 * Binds the three ImageView fields of an IndexPhotoRvAdapter.PhotoHolder to views looked up by id
 * in a source view, and clears them again in unbind. A binding can be unbound only once.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class IndexPhotoRvAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private IndexPhotoRvAdapter.PhotoHolder target;

  @UiThread
  public IndexPhotoRvAdapter$PhotoHolder_ViewBinding(IndexPhotoRvAdapter.PhotoHolder target,
      View source) {
    this.target = target;

    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexPhotoRvAdapter.PhotoHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind fails here instead of nulling
    // the fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv01 = null;
    target.iv02 = null;
    target.iv03 = null;
  }
}
