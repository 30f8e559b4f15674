/*
 * Fills the five view fields of a MyBlockHolder from one inflated list-item view and clears them
 * again on unbind. It sets no listeners, so the button's click handling comes from the adapter.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class MyBlockActivity$MyBlockRvAdapter$MyBlockHolder_ViewBinding implements Unbinder {
  private MyBlockActivity.MyBlockRvAdapter.MyBlockHolder target;

  /**
   * Reached through ButterKnife.bind(holder, itemView) with the item root as source; a missing or
   * mistyped child makes the lookup throw IllegalStateException.
   */
  @UiThread
  public MyBlockActivity$MyBlockRvAdapter$MyBlockHolder_ViewBinding(
      MyBlockActivity.MyBlockRvAdapter.MyBlockHolder target, View source) {
    this.target = target;

    target.imgPic = Utils.findRequiredViewAsType(source, R.id.item_my_block_list_img_pic, "field 'imgPic'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.item_my_block_list_txt_name, "field 'txtName'", TextView.class);
    target.txtId = Utils.findRequiredViewAsType(source, R.id.item_my_block_list_txt_id, "field 'txtId'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.item_my_block_list_txt_content, "field 'txtContent'", TextView.class);
    target.btnBlock = Utils.findRequiredViewAsType(source, R.id.item_my_block_list_btn_block, "field 'btnBlock'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlockActivity.MyBlockRvAdapter.MyBlockHolder target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.txtName = null;
    target.txtId = null;
    target.txtContent = null;
    target.btnBlock = null;
  }
}
