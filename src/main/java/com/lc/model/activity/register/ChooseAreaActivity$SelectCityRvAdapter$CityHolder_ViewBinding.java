/*
 * Binds the btn_01 text view of one area row into a CityHolder and clears it again in unbind. A
 * second unbind throws because the target is already null.
 */
package com.lc.model.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class ChooseAreaActivity$SelectCityRvAdapter$CityHolder_ViewBinding implements Unbinder {
  private ChooseAreaActivity.SelectCityRvAdapter.CityHolder target;

  @UiThread
  public ChooseAreaActivity$SelectCityRvAdapter$CityHolder_ViewBinding(ChooseAreaActivity.SelectCityRvAdapter.CityHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks btn_01 or that view is not a TextView.
    target.btn_01 = Utils.findRequiredViewAsType(source, R.id.btn_01, "field 'btn_01'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAreaActivity.SelectCityRvAdapter.CityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_01 = null;
  }
}
