/*
 * Wires the eight view fields of a CoverHolder to views found by id in the item view and clears
 * them again. The constructor runs when CoverHolder calls ButterKnife.bind, so every field is
 * filled before onBindViewHolder touches it; unbind reverses this and can succeed only once.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class CoverRvAdapter$CoverHolder_ViewBinding implements Unbinder {
  private CoverRvAdapter.CoverHolder target;

  @UiThread
  public CoverRvAdapter$CoverHolder_ViewBinding(CoverRvAdapter.CoverHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is absent
    // from source or the view has a different type, so a mismatched layout fails when the holder
    // is created rather than during binding.
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'iv01'", ImageView.class);
    target.play01 = Utils.findRequiredViewAsType(source, R.id.play_01, "field 'play01'", ImageView.class);
    target.video01Ll = Utils.findRequiredViewAsType(source, R.id.video01_ll, "field 'video01Ll'", RelativeLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'tv03'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.btnBlock = Utils.findRequiredViewAsType(source, R.id.btnBlock, "field 'btnBlock'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverRvAdapter.CoverHolder target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind throws instead of
    // quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv01 = null;
    target.play01 = null;
    target.video01Ll = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.ll01 = null;
    target.btnBlock = null;
  }
}
