// Stand-in for the com.zcx.helper toast helper (not served): a short toast on the application context.
package com.zcx.helper.util;

import android.content.Context;
import android.widget.Toast;

public class UtilToast {

    public static void show(String text) {
        Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
    }

    /** The running application, as the static helpers have no context of their own. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
