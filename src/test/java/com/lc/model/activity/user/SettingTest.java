/*
 * Checks the settings rows: the agreement link, cache clearing, and logout, where cancelling keeps
 * the uid and confirming empties it and opens login. It also checks that the help center lists
 * three entries, the first opening a web screen with its title, and that the service screen starts
 * a dial intent.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.register.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends UserScreenTest {

    @Test
    public void settingRows() throws Exception {
        signIn("13909060001");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(a.findViewById(R.id.tv_01));
        // The row passes a relative path, not a full address; WebActivity joins it to the server
        // base.
        assertEquals("../m/app_article_show.php?id=77", started(a).getStringExtra("url"));
        click(a.findViewById(R.id.tv_02));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        // a cancelled logout keeps the user signed in
        click(a.findViewById(R.id.tv_03));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv));
        // An empty uid marks a signed-out user, so a non-empty uid after cancel shows the session
        // survived.
        assertNotEquals("", BaseApplication.basePreferences.getUid());
        click(a.findViewById(R.id.tv_03));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        assertEquals("", BaseApplication.basePreferences.getUid());
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void helpAndServiceScreens() throws Exception {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.rv_01);
        // The help entries come from the server, so the test waits for all three rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 0));
        Intent web = started(help);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("如何认证模特或摄影师？", web.getStringExtra("title"));

        ServerActivity service = Robolectric.buildActivity(ServerActivity.class).setup().get();
        click(service.findViewById(R.id.tv_01));
        Intent dial = started(service);
        // Only the dial action is checked, not the number it carries.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
