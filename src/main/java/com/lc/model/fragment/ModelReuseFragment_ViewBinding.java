/*
 * Looks up R.id.lrv and R.id.jz_player in the source view and assigns them to ModelReuseFragment's
 * mLrv and jzPlayer, then nulls both fields on unbind.
 */
package com.lc.model.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.R;
import com.lc.model.view.JZPlayer;

public class ModelReuseFragment_ViewBinding implements Unbinder {
  private ModelReuseFragment target;

  @UiThread
  public ModelReuseFragment_ViewBinding(ModelReuseFragment target, View source) {
    this.target = target;

    target.mLrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mLrv'", LRecyclerView.class);
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player, "field 'jzPlayer'", JZPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelReuseFragment target = this.target;
    // A second unbind throws, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLrv = null;
    target.jzPlayer = null;
  }
}
