/*
 * Checks the main screen's tab bar and back key, using a member and a main screen set up by the
 * inherited ListTest helpers. The test waits until the configuration fetched at start is stored
 * and the avatar is drawn. It then switches tabs and checks the selection marks, the indicator
 * views and which fragment is shown, and finally presses back twice.
 */
package com.lc.model.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.fragment.ListTest;
import com.lc.model.fragment.main.CoverFragment;
import com.lc.model.fragment.main.ModelFragment;
import com.lc.model.fragment.main.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ListTest {

    @Test
    public void tabsSwitchConfigIsStoredAndBackTwiceLeaves() throws Exception {
        String uid = member("13900060001", "21", false);
        // Gives the member an avatar on the server, so that the avatar view has an image to load.
        post("member.php", "act", "edit_img", "userId", uid, "img", "upload/seed/placeholder.jpg");
        final BaseApplication.BasePreferences prefs = BaseApplication.basePreferences;
        MainActivity main = main(R.id.ll01);
        // Preferences filled from the server and a rounded avatar drawable together show that the
        // start-up requests have been handled.
        waitUntil(() -> !prefs.getAreaList().isEmpty() && prefs.getUserName().equals("u0001")
                && prefs.getCircularPrice().equals("20.00") && prefs.getImgCode() == 2
                && ((ImageView) main.findViewById(R.id.iv05)).getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(main.findViewById(R.id.ll01).isSelected());

        // Each tab switch moves the selected state and the indicator visibility, and shows one
        // fragment while hiding the one before it.
        main.findViewById(R.id.ll03).performClick();
        assertTrue(main.findViewById(R.id.ll03).isSelected());
        assertFalse(main.findViewById(R.id.ll01).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_03).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_01).getVisibility());
        assertTrue(tab(main, ModelFragment.class).isVisible());
        assertTrue(tab(main, CoverFragment.class).isHidden());

        main.findViewById(R.id.ll05).performClick();
        assertFalse(main.findViewById(R.id.ll03).isSelected());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_03).getVisibility());
        assertTrue(tab(main, UserFragment.class).isVisible());

        // The first back press only shows a toast and leaves the activity running; the second one
        // finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
