// Stand-in for the com.zcx.helper navigation helper (not served): adds each fragment once and switches by hide/show.
package com.zcx.helper.fragment.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class NavigationManager {

    private final FragmentManager manager;
    private final int containerViewId;
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();

    NavigationManager(FragmentManager manager, int containerViewId) {
        this.manager = manager;
        this.containerViewId = containerViewId;
    }

    public NavigationManager addFragment(Class<? extends Fragment> cls) {
        classes.add(cls);
        return this;
    }

    public Fragment show(Class<?> cls) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment shown = null;
        for (Class<? extends Fragment> c : classes) {
            Fragment fragment = manager.findFragmentByTag(c.getName());
            if (c == cls) {
                if (fragment == null) {
                    fragment = newFragment(c);
                    transaction.add(containerViewId, fragment, c.getName());
                } else {
                    transaction.show(fragment);
                }
                shown = fragment;
            } else if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        return shown;
    }

    private static Fragment newFragment(Class<? extends Fragment> cls) {
        try {
            return cls.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
