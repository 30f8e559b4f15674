// Stand-in for the iknow android utils (not served): the application context the static helpers use.
package iknow.android.utils;

import android.content.Context;

final class BaseUtils {

    static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
