/*
 * Looks up the single ImageView of a GeneralizeHolder by id when the holder's constructor calls
 * ButterKnife.bind, and nulls it again on unbind.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class GeneralizeRvAdapter$GeneralizeHolder_ViewBinding implements Unbinder {
  private GeneralizeRvAdapter.GeneralizeHolder target;

  @UiThread
  public GeneralizeRvAdapter$GeneralizeHolder_ViewBinding(GeneralizeRvAdapter.GeneralizeHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field description if iv01 is missing or is not an ImageView.
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizeRvAdapter.GeneralizeHolder target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv01 = null;
  }
}
