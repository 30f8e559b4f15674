/*
 * A manual run that starts the app from its launcher activity and follows up to ten screens, one
 * at a time. Each screen is built with the intent that the previous one started, and the main
 * looper runs until that screen in turn starts an explicit activity. After that wait, each screen
 * is drawn to a PNG and its visible texts are printed.
 */
package com.lc.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does (the manifest's launcher activity) and follows the screens it reaches,
 * saving each as target/screens/NN-Name.png and printing its visible texts. Not part of the test run:
 * `mvn test -Dtest=StartApp -Dlc.server=http://127.0.0.1:8080` with the server stand-in running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The package restriction keeps the query to this app's own launcher entry.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match provides the class name; the intent itself is passed on as the first
        // screen's start intent.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Ends when a screen starts no explicit activity within its wait, or after ten screens.
        for (int n = 1; intent != null && n <= 10; n++) {
            // The launcher intent has no component, so the first class name comes from the resolve
            // info.
            String name = n == 1 ? launcher.activityInfo.name : intent.getComponent().getClassName();
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Up to 100 rounds of 50 ms looper time and 20 ms real sleep, about 5 s of looper
            // clock, let server replies arrive.
            for (int i = 0; i < 100 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
                intent = shadowOf(activity).getNextStartedActivity();
                // An intent with no component is meant for the system, not for another screen of
                // the app, so it is logged and the wait goes on.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println(activity.getClass().getSimpleName() + " asks the system: " + intent.getAction());
                    intent = null;
                }
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; native graphics mode renders real
            // pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Names the file like 03-MainActivity.png, so the files sort in the order of the walk.
            File png = new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println(activity.getClass().getName() + " -> " + png + "\n  " + texts);
        }
    }

    /**
     * Walks the tree depth-first and skips any view that is not VISIBLE, together with its whole
     * subtree. When a TextView's text is empty its hint is used instead.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                texts.append('[').append(text).append("] ");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
