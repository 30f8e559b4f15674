// Stand-in for the PermissionGen library (not served): asks for runtime permissions and answers through the
// target's @PermissionSuccess / @PermissionFail method with the same request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionGen {

    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        if (granted(activity, permissions)) {
            answer(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void needPermission(Fragment fragment, int requestCode, String[] permissions) {
        if (granted(fragment.getContext(), permissions)) {
            answer(fragment, requestCode, true);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        answer(activity, requestCode, allGranted(grantResults));
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        answer(fragment, requestCode, allGranted(grantResults));
    }

    private static boolean granted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // This stub treats an empty result array as refused and runs the fail method, unlike
        // PermissionGen, which runs the success method whenever it finds no denied entry.
        return grantResults.length > 0;
    }

    private static void answer(Object target, int requestCode, boolean success) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation mark = success ? method.getAnnotation(PermissionSuccess.class) : method.getAnnotation(PermissionFail.class);
                int code = mark instanceof PermissionSuccess ? ((PermissionSuccess) mark).requestCode()
                        : mark instanceof PermissionFail ? ((PermissionFail) mark).requestCode() : Integer.MIN_VALUE;
                if (mark != null && code == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }
}
