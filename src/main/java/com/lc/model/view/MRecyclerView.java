/*
 * RecyclerView whose height is measured from its content rather than limited by the height the
 * parent offers.
 */
package com.lc.model.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MRecyclerView extends RecyclerView {
    public MRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MRecyclerView(Context context) {
        super(context);
    }

    public MRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthSpec,int heightSpec){
        // The incoming height spec is replaced by AT_MOST with a very large size. Shifting right
        // by two keeps the value inside a MeasureSpec's size bits, because the top two bits hold
        // the mode.
        heightSpec = MeasureSpec .makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec,heightSpec);
    }

}
