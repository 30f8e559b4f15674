/*
 * Subclass of Guide that adds no behaviour and passes the context and XML attributes straight to
 * the parent.
 */
package com.lc.model.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zcx.helper.pager.Guide;

public class GuideView extends Guide {
    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
