/*
 * Holds shared string constants: the server success code, the FileProvider authority, and codes
 * for where login and payment flows come from or lead. It also has a check for a list scrolled to
 * its end.
 */
package com.lc.model.utils;

import android.support.v7.widget.RecyclerView;

public class MyUtils {

    public static final String NET_SUCCESS = "200";

    public static final String AUTHOR_PROVIDERS = "com.lc.model.fileprovider";

    /** 登录返回的 complete */
    public static final String TO_USER_CENTER = "1";
    public static final String TO_SELECT_AREA = "2";
    public static final String TO_COMPLETE_INFO = "3";

    /** 完善资料页的来源 */
    public static final String FROM_START = "start";
    public static final String FROM_CHAGE = "change";

    /** 支付的来源 */
    public static final String FROM_PUBLISH = "publish";
    public static final String FROM_INDEX = "contact";

    /**
     * True when visible extent plus scroll offset reaches the full range, e.g. 800 + 1200 >= 2000.
     * A null view gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        return recyclerView != null && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }
}
