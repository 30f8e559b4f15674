// Stand-in for the iknow android utils (not served): durations as text.
package iknow.android.utils;

import java.util.Locale;

public class DateUtil {

    /** "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String convertSecondsToTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
