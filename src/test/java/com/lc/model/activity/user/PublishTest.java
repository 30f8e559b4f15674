/*
 * Drives the notice-publishing screen against the server. The open helper signs a user in, stores
 * the given city id both on the server and in preferences, starts the screen through
 * PublishActivity.toPublish, and waits until the city chips are laid out. tapCity then clicks a
 * chip by its shown text. One test checks the empty-city and empty-content toasts, then checks
 * that a notice with one chosen city finishes the screen and appears in the user's server list.
 * The other test chooses two cities, which leads through a priced popup to the WeChat pay screen;
 * when that payment fails, nothing is published.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PublishTest extends UserScreenTest {

    /** Opens the business-notice screen the way BusinessFragment does (type "2"), once its config and cities have arrived. */
    private PublishActivity open(String mobile, String ownCity) throws Exception {
        String uid = signIn(mobile);
        // The city id is written to the server record and to local preferences before the screen
        // starts, so whatever the screen reads at creation already holds it.
        post("member.php", "act", "join_address", "userId", uid, "address_id", ownCity);
        BaseApplication.basePreferences.setUserCity(ownCity);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // toPublish only records a start intent on the plain caller; started(caller) returns that
        // intent, so the screen is built with exactly the extras the launcher sets.
        PublishActivity.toPublish(caller, "2", "0");
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, started(caller)).setup().get();
        RecyclerView cities = activity.findViewById(R.id.rv_02);
        // Chips arrive asynchronously; returning before any child exists would make tapCity throw
        // its assertion error.
        waitUntil(() -> cities.getChildCount() > 0);
        return activity;
    }

    private void tapCity(PublishActivity activity, String name) {
        RecyclerView cities = activity.findViewById(R.id.rv_02);
        // Only children that are currently laid out are searched, so a chip scrolled out of view
        // counts as missing.
        for (int i = 0; i < cities.getChildCount(); i++) {
            TextView chip = cities.getChildAt(i).findViewById(R.id.tv_01);
            if (chip.getText().toString().equals(name)) {
                cities.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    @Test
    public void freeNoticeInOwnCityIsPublishedAndListed() throws Exception {
        // confirm while the city list could not be loaded asks for a city
        offline(() -> {
            // The screen is built directly from an intent carrying the same two values open passes
            // to toPublish, because offline no launcher setup or city load can succeed.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class).putExtra("type", "2").putExtra("people_type", "0");
            PublishActivity early = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
            ((EditText) early.findViewById(R.id.edt_01)).setText("招聘平面模特");
            early.findViewById(R.id.title_right_ll).performClick();
            // Content is filled in first, so this toast can only come from the missing-city check.
            assertEquals("至少选择一个城市发布", ShadowToast.getTextOfLatestToast());
        });
        PublishActivity activity = open("13800008001", "21");
        activity.findViewById(R.id.title_right_ll).performClick();
        // With no content and no city both missing, the content toast wins, so content is checked
        // before cities.
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        // Lets main-looper work left over from the rejected click settle before the valid attempt.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.edt_01)).setText("招聘平面模特");
        tapCity(activity, "北京");
        activity.findViewById(R.id.title_right_ll).performClick();
        // waitUntil polls until the request returns and the screen finishes itself.
        waitUntil(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String uid = BaseApplication.basePreferences.getUid();
        // The user is new, so the only notice in the list, at index 0, must be the one just sent.
        assertEquals("招聘平面模特", post("notice.php", "act", "list", "userId", uid).getJSONArray("data").getJSONObject(0).getString("content"));
    }

    @Test
    public void pricedNoticeGoesThroughUnpaidWeChatPayAndStaysUnpublished() throws Exception {
        // A fresh mobile number keeps this user's notice list apart from the other test's user.
        PublishActivity activity = open("13800008002", "21");
        ((EditText) activity.findViewById(R.id.edt_01)).setText("上海杭州商业拍摄");
        tapCity(activity, "上海");
        tapCity(activity, "杭州");
        activity.findViewById(R.id.title_right_ll).performClick();

        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The amount text is compared exactly, including two decimals and the currency suffix.
        assertEquals("20.00 元", ((TextView) pop.getContentView().findViewById(R.id.tv_01)).getText().toString());
        pop.getContentView().findViewById(R.id.confirm_tv).performClick();

        Intent wx = started(activity);
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Building the pay-entry screen from the captured intent runs the payment step; the test
        // then waits for its failure toast.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed payment, the publisher stays open and the server list stays empty.
        assertFalse(activity.isFinishing());
        String uid = BaseApplication.basePreferences.getUid();
        assertEquals(0, post("notice.php", "act", "list", "userId", uid).getJSONArray("data").length());
    }
}
