/*
 * Binds the two ImageViews of a PublishPhotoRvAdapter.PhotoHolder: iv_01 goes to iv01 and iv_02 to
 * iv02, and each lookup throws if the view is absent or not an ImageView. unbind nulls both fields
 * and the held target, so calling it twice throws IllegalStateException.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class PublishPhotoRvAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private PublishPhotoRvAdapter.PhotoHolder target;

  @UiThread
  public PublishPhotoRvAdapter$PhotoHolder_ViewBinding(PublishPhotoRvAdapter.PhotoHolder target,
      View source) {
    this.target = target;

    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPhotoRvAdapter.PhotoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv01 = null;
    target.iv02 = null;
  }
}
