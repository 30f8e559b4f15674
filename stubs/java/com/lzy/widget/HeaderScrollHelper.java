// Stand-in for the HeaderViewPager library (not served): how the pager finds the list of the visible tab.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
