/*
 * Binds five views of a VideoSelectRvAdapter.VideoHolder by id: the cover image, the select mark,
 * the select panel, the duration text and the video frame. The constructor stores each one in the
 * holder's matching field. unbind clears them all and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class VideoSelectRvAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoSelectRvAdapter.VideoHolder target;

  @UiThread
  public VideoSelectRvAdapter$VideoHolder_ViewBinding(VideoSelectRvAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing from source or the view has another class, so the
    // item layout must hold all five views.
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'coverImage'", ImageView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.videoSelectPanel = Utils.findRequiredViewAsType(source, R.id.video_select_panel, "field 'videoSelectPanel'", RelativeLayout.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSelectRvAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImage = null;
    target.select = null;
    target.videoSelectPanel = null;
    target.videoDuration = null;
    target.videoView = null;
  }
}
