/*
 * Tests the profile tab against the server for one member in city 31. It checks the name, intro
 * and fan count shown, and that each entry starts its screen. It also checks that the background
 * popup asks for camera and storage permissions and opens the camera once they are granted. Last,
 * a screen left before the profile replies arrive must break nothing.
 */
package com.lc.model.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.home.MainActivity;
import com.lc.model.activity.user.ChooseProfessionActivity;
import com.lc.model.activity.user.MyPublishActivity;
import com.lc.model.activity.user.SearchResultActivity;
import com.lc.model.activity.user.SettingActivity;
import com.lc.model.fragment.ListTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class UserFragmentTest extends ListTest {

    @Test
    public void profileShowsEntriesOpenAndCameraFollowsThePermission() throws Exception {
        member("13900075001", "31", false);
        final MainActivity main = main(R.id.ll05);
        final UserFragment user = tab(main, UserFragment.class);
        // The expected name and intro are both made from the phone number given to member.
        waitUntil(() -> ((TextView) user.getView().findViewById(R.id.tv01)).getText().toString().equals("u5001"));
        assertEquals("intro 13900075001", ((TextView) user.getView().findViewById(R.id.tv_05)).getText().toString());
        assertEquals("0 粉丝", ((TextView) user.getView().findViewById(R.id.tv_03)).getText().toString());

        assertEquals(SettingActivity.class.getName(), open(main, user, R.id.ll_06).getComponent().getClassName());
        assertEquals(MyPublishActivity.class.getName(), open(main, user, R.id.l02).getComponent().getClassName());
        Intent fans = open(main, user, R.id.tv_03);
        assertEquals(SearchResultActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("fans", fans.getStringExtra("from"));
        assertEquals(ChooseProfessionActivity.class.getName(), open(main, user, R.id.ll01).getComponent().getClassName());

        user.getView().findViewById(R.id.edit_bg_iv).performClick();
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        // The popup's first option leads, after the permission step, to the camera.
        pop.getContentView().findViewById(R.id.tv_01).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        // Robolectric does not answer a permission request itself. So the test grants the three
        // permissions on the shadow and hands onRequestPermissionsResult the asked request code,
        // with one GRANTED per permission.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());

        // the screen is left before the profiles arrive: the late replies touch no view
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().findViewById(R.id.ll05).performClick();
        left.pause().stop().destroy();
        // Gives the late replies time to reach the destroyed screen before the check that no
        // callback failed.
        runFor(1500);
        assertNoCallbackFailed();
    }

    /**
     * Clicks the entry and takes the started intent. It then idles the main looper so that work
     * the click posted is done before the next entry is tried.
     */
    private static Intent open(MainActivity main, UserFragment user, int id) throws Exception {
        user.getView().findViewById(id).performClick();
        Intent next = started(main);
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }
}
