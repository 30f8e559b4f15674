// Stand-in for the iknow android utils (not served): display metrics and dp conversion.
package iknow.android.utils;

import android.util.DisplayMetrics;

public class UnitConverter {

    public static DisplayMetrics getDisplayMetrics() {
        return BaseUtils.getContext().getResources().getDisplayMetrics();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * getDisplayMetrics().density);
    }
}
