// Stand-in for the com.zcx.helper view binder (not served): its callers bind with ButterKnife, so nothing is bound here.
package com.zcx.helper.bound;

import android.view.View;

public class BoundHelper {

    public static void boundView(Object target, View root) {
    }
}
