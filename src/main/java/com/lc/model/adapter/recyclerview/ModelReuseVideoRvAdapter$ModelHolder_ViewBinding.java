/*
 * Binds the seven views of a ModelReuseVideoRvAdapter.ModelHolder from its item view, and later
 * releases them. The constructor runs on the UI thread. It looks up each view id in source and
 * stores the view in the matching holder field. unbind then nulls those same fields so the holder
 * no longer refers to the views.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class ModelReuseVideoRvAdapter$ModelHolder_ViewBinding implements Unbinder {
  private ModelReuseVideoRvAdapter.ModelHolder target;

  @UiThread
  public ModelReuseVideoRvAdapter$ModelHolder_ViewBinding(
      ModelReuseVideoRvAdapter.ModelHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view is not of the given class, so every id here must exist in item_model.
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'mTv01'", TextView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'mTv02'", TextView.class);
    target.mTv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'mTv03'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.play_btn = Utils.findRequiredViewAsType(source, R.id.play_01, "field 'play_btn'", ImageView.class);
    target.btnBlock = Utils.findRequiredViewAsType(source, R.id.btnBlock, "field 'btnBlock'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelReuseVideoRvAdapter.ModelHolder target = this.target;
    // Reading and clearing target first makes unbind work only once: a second call finds null and
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv01 = null;
    target.mTv01 = null;
    target.mTv02 = null;
    target.mTv03 = null;
    target.ll01 = null;
    target.play_btn = null;
    target.btnBlock = null;
  }
}
