// Stand-in for the com.zcx.helper navigation helper factory (not served).
package com.zcx.helper.fragment.navigation;

import android.support.v4.app.FragmentActivity;

public class NavigationManagerFactory {

    public static NavigationManager createV4(FragmentActivity activity, int containerViewId) {
        return new NavigationManager(activity.getSupportFragmentManager(), containerViewId);
    }
}
