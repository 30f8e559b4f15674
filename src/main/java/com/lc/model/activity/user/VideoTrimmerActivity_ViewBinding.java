/*
 * Connects VideoTrimmerActivity's back row, title and trimmer view to its fields and sends taps on
 * the back row to onViewClicked. unbind undoes all of it exactly once.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;
import com.lc.model.view.VideoTrimmerView;

public class VideoTrimmerActivity_ViewBinding implements Unbinder {
    private VideoTrimmerActivity target;

    private View backLlView;

    @UiThread
    public VideoTrimmerActivity_ViewBinding(VideoTrimmerActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoTrimmerActivity_ViewBinding(final VideoTrimmerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        backLlView = view;
        // ButterKnife's debouncing listener ignores taps that follow one another too quickly, so a
        // quick double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.videoTrimmerView = Utils.findRequiredViewAsType(source, R.id.video_trimmer_view, "field 'videoTrimmerView'", VideoTrimmerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTrimmerActivity target = this.target;
        // Unbinding is one-shot. The target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.videoTrimmerView = null;

        // Removes the listener so the back view no longer holds a reference to the activity.
        backLlView.setOnClickListener(null);
        backLlView = null;
    }
}
