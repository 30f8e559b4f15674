/*
 * Looks up the nine row views of a BusinessRvAdapter.BusinessHolder by id in the item view, casts
 * each to its field's type and stores it in the holder, then clears all of them on unbind. The
 * constructor fills the fields and unbind nulls them, and unbind can run only once.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class BusinessRvAdapter$BusinessHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private BusinessRvAdapter.BusinessHolder target;

  @UiThread
  public BusinessRvAdapter$BusinessHolder_ViewBinding(BusinessRvAdapter.BusinessHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the row layout must contain all nine ids; commentRv comes from business_rv
    // and cardView from card_01.
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'iv01'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'iv02'", ImageView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'tv03'", TextView.class);
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.business_rv, "field 'commentRv'", RecyclerView.class);
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'iv03'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_01, "field 'cardView'", CardView.class);
    target.confirmIv = Utils.findRequiredViewAsType(source, R.id.confirm_iv, "field 'confirmIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessRvAdapter.BusinessHolder target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv01 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.iv02 = null;
    target.tv03 = null;
    target.commentRv = null;
    target.iv03 = null;
    target.cardView = null;
    target.confirmIv = null;
  }
}
