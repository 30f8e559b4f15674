// Stand-in for the com.zcx.helper screen scaler (not served): layouts use dp already, so the tree is returned as is.
package com.zcx.helper.scale;

import android.view.ViewGroup;

public class ScaleScreenHelperFactory {

    private static final ScaleScreenHelperFactory INSTANCE = new ScaleScreenHelperFactory();

    public static ScaleScreenHelperFactory getInstance() {
        return INSTANCE;
    }

    public <V extends ViewGroup> V loadViewGroup(V viewGroup) {
        return viewGroup;
    }
}
