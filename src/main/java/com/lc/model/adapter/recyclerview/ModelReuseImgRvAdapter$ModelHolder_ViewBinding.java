/*
 * Binds a ModelHolder's image and three text fields to the views with ids iv01, tv01, tv02 and
 * tv03 in its item view, and nulls them again on unbind. Each lookup is required, so a missing or
 * mistyped view fails while the holder is built. Unbind works once, and a second call throws
 * IllegalStateException because target is cleared first.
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

public class ModelReuseImgRvAdapter$ModelHolder_ViewBinding implements Unbinder {
  private ModelReuseImgRvAdapter.ModelHolder target;

  @UiThread
  public ModelReuseImgRvAdapter$ModelHolder_ViewBinding(ModelReuseImgRvAdapter.ModelHolder target,
      View source) {
    this.target = target;

    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'mTv01'", TextView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'mTv02'", TextView.class);
    target.mTv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'mTv03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelReuseImgRvAdapter.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv01 = null;
    target.mTv01 = null;
    target.mTv02 = null;
    target.mTv03 = null;
  }
}
