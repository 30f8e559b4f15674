/*
 * Looks up the two text views of a CommentRvAdapter.CommentHolder by id, assigning tv_01 to mTv01
 * and tv_02 to mTv02, and clears them on unbind. Each lookup throws if its id is missing or has
 * another type, and a second unbind throws.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class CommentRvAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentRvAdapter.CommentHolder target;

  @UiThread
  public CommentRvAdapter$CommentHolder_ViewBinding(CommentRvAdapter.CommentHolder target,
      View source) {
    this.target = target;

    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'mTv02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentRvAdapter.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv01 = null;
    target.mTv02 = null;
  }
}
