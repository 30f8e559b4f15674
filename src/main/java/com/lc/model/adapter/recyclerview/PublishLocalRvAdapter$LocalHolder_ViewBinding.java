/*
 * Binds the single TextView of a PublishLocalRvAdapter.LocalHolder. The constructor finds view
 * tv_01 in source and stores it in textView. unbind clears that field and the stored holder, so a
 * second unbind throws IllegalStateException.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class PublishLocalRvAdapter$LocalHolder_ViewBinding implements Unbinder {
  private PublishLocalRvAdapter.LocalHolder target;

  @UiThread
  public PublishLocalRvAdapter$LocalHolder_ViewBinding(PublishLocalRvAdapter.LocalHolder target,
      View source) {
    this.target = target;

    // Throws if tv_01 is absent or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLocalRvAdapter.LocalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
