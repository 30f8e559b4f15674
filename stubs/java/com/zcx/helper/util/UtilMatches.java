// Stand-in for the com.zcx.helper pattern helper (not served).
package com.zcx.helper.util;

public class UtilMatches {

    /** An 11-digit mainland mobile number. */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
