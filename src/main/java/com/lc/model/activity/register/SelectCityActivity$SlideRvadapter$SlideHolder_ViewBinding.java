/*
 * Fills the three view fields of a SlideHolder from its item view and sets them back to null on
 * unbind. Calling unbind a second time throws.
 */
package com.lc.model.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class SelectCityActivity$SlideRvadapter$SlideHolder_ViewBinding implements Unbinder {
  private SelectCityActivity.SlideRvadapter.SlideHolder target;

  @UiThread
  public SelectCityActivity$SlideRvadapter$SlideHolder_ViewBinding(SelectCityActivity.SlideRvadapter.SlideHolder target, View source) {
    this.target = target;

    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'mTv01'", TextView.class);
    // The divider is taken as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line_01, "field 'line'");
    target.chooseIv = Utils.findRequiredViewAsType(source, R.id.choose_iv, "field 'chooseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity.SlideRvadapter.SlideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv01 = null;
    target.line = null;
    target.chooseIv = null;
  }
}
