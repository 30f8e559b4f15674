/*
 * ImageView that, when it has a drawable, takes the offered width and derives its height from the
 * drawable's aspect ratio.
 */
package com.lc.model.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 300 with a 200x100 drawable gives ceil(300*100/200) = 150.
            // Any fractional height is rounded up, not truncated.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // With no drawable, the standard ImageView measurement applies unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
