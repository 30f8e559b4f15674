/*
 * Connects a VideoHolder's three image views and its bottom view to the item layout in the
 * constructor, and unbind clears all four. unbind can run only once: a second call throws.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class IndexVideoRvAdapter$VideoHolder_ViewBinding implements Unbinder {
  private IndexVideoRvAdapter.VideoHolder target;

  @UiThread
  public IndexVideoRvAdapter$VideoHolder_ViewBinding(IndexVideoRvAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each image lookup throws if its id is missing from the layout or the view is not an
    // ImageView.
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'mIv01'", ImageView.class);
    target.mIV02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'mIV02'", ImageView.class);
    target.mIv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'mIv03'", ImageView.class);
    // The bottom view only has to exist; any View type is accepted.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexVideoRvAdapter.VideoHolder target = this.target;
    // A repeated unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv01 = null;
    target.mIV02 = null;
    target.mIv03 = null;
    target.bottomView = null;
  }
}
