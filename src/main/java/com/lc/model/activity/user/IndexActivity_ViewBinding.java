/*
 * Connects IndexActivity's annotated fields to the views with the matching ids under a root view,
 * with no click handlers. Some field names differ from their ids: mHeaderViewPager is sv_01,
 * peopleTypeIv is people_type and mTv04 is tv_04. A missing id makes its lookup fail with the
 * description string. unbind clears every field and may run only once.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;
import com.lc.model.view.JZPlayer;
import com.lzy.widget.HeaderViewPager;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    target.mTv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'mTv04'", TextView.class);
    target.peopleTypeIv = Utils.findRequiredViewAsType(source, R.id.people_type, "field 'peopleTypeIv'", ImageView.class);
    // The layout must put a HeaderViewPager at sv_01, or the cast fails with this field's
    // description.
    target.mHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.sv_01, "field 'mHeaderViewPager'", HeaderViewPager.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ImageView.class);
    // Custom JZPlayer view; the cast fails if the layout holds another type at jz_player.
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player, "field 'jzPlayer'", JZPlayer.class);
    target.mLl01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'mLl01'", LinearLayout.class);
    target.mLl02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'mLl02'", LinearLayout.class);
    target.customVp = Utils.findRequiredViewAsType(source, R.id.custom_vp, "field 'customVp'", ViewPager.class);
    target.mTv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'mTv05'", TextView.class);
    target.mTv06 = Utils.findRequiredViewAsType(source, R.id.tv_06, "field 'mTv06'", TextView.class);
    target.mFlaBtn = Utils.findRequiredViewAsType(source, R.id.fla_btn, "field 'mFlaBtn'", ImageView.class);
    target.edit_bg_iv = Utils.findRequiredViewAsType(source, R.id.edit_bg_iv, "field 'edit_bg_iv'", ImageView.class);
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rightLl = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With only fields set and no listeners, nulling the fields is all the cleanup needed.
    target.mTv04 = null;
    target.peopleTypeIv = null;
    target.mHeaderViewPager = null;
    target.videoIv = null;
    target.jzPlayer = null;
    target.mLl01 = null;
    target.mLl02 = null;
    target.customVp = null;
    target.mTv05 = null;
    target.mTv06 = null;
    target.mFlaBtn = null;
    target.edit_bg_iv = null;
    target.backLl = null;
    target.titleTv = null;
    target.tabLayout = null;
    target.rightLl = null;
    target.iv01 = null;
    target.iv02 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
  }
}
