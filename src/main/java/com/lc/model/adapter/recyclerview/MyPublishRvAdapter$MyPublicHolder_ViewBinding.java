/*
 * Connects the ten view fields of a MyPublishRvAdapter.MyPublicHolder to views found in its item
 * view, and disconnects them on unbind. The constructor assigns each field from its id in source.
 * unbind nulls the same fields and drops the target so the holder stops referring to those views.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class MyPublishRvAdapter$MyPublicHolder_ViewBinding implements Unbinder {
  private MyPublishRvAdapter.MyPublicHolder target;

  @UiThread
  public MyPublishRvAdapter$MyPublicHolder_ViewBinding(MyPublishRvAdapter.MyPublicHolder target,
      View source) {
    this.target = target;

    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'iv01'", ImageView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'iv02'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    // Field names and ids differ here: tv04 maps to tv_04, ll01 to ll_01 and cardView to card_01.
    // Renaming an id in item_my_publish means changing these lookups too, and a missing or wrongly
    // typed view makes the lookup throw with the quoted field name.
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    target.rv01 = Utils.findRequiredViewAsType(source, R.id.rv01, "field 'rv01'", RecyclerView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'tv03'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'iv03'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_01, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishRvAdapter.MyPublicHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv01 = null;
    target.iv02 = null;
    target.tv01 = null;
    target.tv04 = null;
    target.tv02 = null;
    target.rv01 = null;
    target.tv03 = null;
    target.ll01 = null;
    target.iv03 = null;
    target.cardView = null;
  }
}
