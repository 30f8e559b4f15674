/*
 * Tests start routing and the screens that follow it, all against the in-process server. The
 * welcome screen goes to the advert when an area is saved or the saved-info flag is set, and to
 * city selection otherwise. City selection lists cities in letter groups with a side index. Opened
 * at start, it stores the chosen city on the device and on the server; opened with a "from" extra,
 * it returns the city and broadcasts it instead. The advert opens the main screen on skip or when
 * its countdown ends, counting only while it is resumed, and the guide pages through its pages.
 */
package com.lc.model.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.ServerTest;
import com.lc.model.activity.home.MainActivity;
import com.lc.model.conn.UserAreaListAsyPost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Start routing, the home city, the advert and the guide. */
public class RegisterTest extends ServerTest {

    /**
     * Runs pending posts so that adapter changes apply, then forces a 1080×1920 layout so that the
     * holder at this position exists. If that position is still not laid out, the holder is null
     * and the call throws.
     */
    public static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds a fresh welcome screen and returns the intent it starts next, waiting on the main
     * looper until there is one.
     */
    private Intent welcome() throws Exception {
        return started(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    @Test
    public void startGoesToTheAdvertWithASavedAreaOrSavedInfo() throws Exception {
        // Two routes lead to the advert: with a uid and a saved area, or with no area but the
        // saved-info flag set.
        signIn("13900050001");
        BaseApplication.basePreferences.setUserArea("21");
        assertEquals(AdvertActivity.class.getName(), welcome().getComponent().getClassName());
        BaseApplication.basePreferences.setUserArea("");
        BaseApplication.basePreferences.setSaveInfo(true);
        assertEquals(AdvertActivity.class.getName(), welcome().getComponent().getClassName());
    }

    @Test
    public void withoutAnAreaTheUserChoosesTheHomeCity() throws Exception {
        String uid = signIn("13900050002");
        // With a uid but no area, the user is sent to pick a home city. The area list is cached
        // during the wait.
        Intent intent = welcome();
        assertEquals(SelectCityActivity.class.getName(), intent.getComponent().getClassName());
        waitUntil(() -> !BaseApplication.basePreferences.getAreaList().isEmpty());

        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        // Opened from the start flow, the screen hides its back button, since there is nothing to
        // return to.
        assertEquals(View.GONE, city.findViewById(R.id.title_back_ll).getVisibility());
        RecyclerView rv = city.findViewById(R.id.city_rv);
        // Row 0 is the first group's letter header, not a city.
        assertEquals("A", ((TextView) row(rv, 0).findViewById(R.id.tv01)).getText().toString());
        View slide = city.findViewById(R.id.slide_view);
        // A touch one pixel above the bottom of the index bar picks its last letter, which shows
        // in the centre overlay.
        slide.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, slide.getHeight() - 1, 0));
        TextView center = city.findViewById(R.id.center_tv);
        assertEquals(View.VISIBLE, center.getVisibility());
        assertEquals("W", center.getText().toString());

        // Row 4 is a city row, and choosing it stores its id on the device and opens the advert.
        View beijing = row(rv, 4);
        assertEquals("北京", ((TextView) beijing.findViewById(R.id.tv01)).getText().toString());
        click(beijing);
        assertEquals(AdvertActivity.class.getName(), started(city).getComponent().getClassName());
        assertEquals("21", BaseApplication.basePreferences.getUserArea());
        // Logging in again shows the server has kept the same area id, and the uid on the device
        // is unchanged.
        String code = post("member.php", "act", "sendsms", "mobile", "13900050002").getJSONObject("data").getString("code");
        assertEquals("21", post("member.php", "act", "login", "mobile", "13900050002", "yzm", code).getJSONObject("data").getString("address_id"));
        assertEquals(uid, BaseApplication.basePreferences.getUid());
    }

    @Test
    public void fromATabTheCityIsReturnedAndBroadcast() throws Exception {
        signIn("13900050003");
        // Starting the advert here is what gets the area list cached, as the wait below shows.
        Robolectric.buildActivity(AdvertActivity.class).setup();
        waitUntil(() -> !BaseApplication.basePreferences.getAreaList().isEmpty());
        // With a "from" extra the back button is visible, and a choice returns result code 11 with
        // the city id instead of routing further.
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class,
                new Intent().putExtra("from", "local")).setup().get();
        assertEquals(View.VISIBLE, city.findViewById(R.id.title_back_ll).getVisibility());
        click(row(city.findViewById(R.id.city_rv), 1));
        assertEquals(11, shadowOf(city).getResultCode());
        assertEquals("12", shadowOf(city).getResultIntent().getStringExtra("city_id"));
        assertTrue(city.isFinishing());
        // The same choice is also broadcast as "refresh" with the city id, for screens that listen
        // for it.
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("refresh", refresh.getAction());
        assertEquals("12", refresh.getStringExtra("city_id"));
    }

    @Test
    public void theAdvertOpensMainOnSkipOrAtZero() throws Exception {
        ActivityController<AdvertActivity> shown = Robolectric.buildActivity(AdvertActivity.class).setup();
        AdvertActivity advert = shown.get();
        assertEquals(R.mipmap.adv, shadowOf(((android.widget.ImageView) advert.findViewById(R.id.iv01)).getDrawable()).getCreatedFromResId());
        // After 1.5 s the skip label shows the remaining count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(((TextView) advert.findViewById(R.id.tv01)).getText().toString().startsWith("跳过 "));
        // left for a while and back: nothing opens from the background, and the count runs again from the resume
        shown.pause();
        // Six seconds of paused time start nothing, so the countdown does not run in the
        // background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(advert).getNextStartedActivity());
        shown.resume();
        // After resuming, 6.5 s is long enough for the count to finish, and main opens exactly
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertEquals(MainActivity.class.getName(), started(advert).getComponent().getClassName());
        assertNull(shadowOf(advert).getNextStartedActivity());
        assertTrue(advert.isFinishing());

        AdvertActivity skipped = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        // Skip opens main at once, without waiting for the count.
        click(skipped.findViewById(R.id.tv01));
        assertEquals(MainActivity.class.getName(), started(skipped).getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void aMissingOrBrokenAreaListShowsNoCityTwice() throws Exception {
        // no list in the intent and none cached yet: the screen opens, empty
        SelectCityActivity none = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // Without intent data or a cached list the adapter has no rows, and the screen still
        // opens.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.city_rv)).getAdapter().getItemCount());

        Robolectric.buildActivity(AdvertActivity.class).setup();
        waitUntil(() -> !BaseApplication.basePreferences.getAreaList().isEmpty());
        SelectCityActivity cached = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        int rows = ((RecyclerView) cached.findViewById(R.id.city_rv)).getAdapter().getItemCount();
        assertTrue(rows > 0);
        // a list in the intent whose second group has no cities: the cached list, each city once
        UserAreaListAsyPost.UserAreaListInfo info = JSON.parseObject(BaseApplication.basePreferences.getAreaList(), UserAreaListAsyPost.UserAreaListInfo.class);
        info.getData().get(1).setList(null);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", info);
        SelectCityActivity broken = Robolectric.buildActivity(SelectCityActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        // Same row count as the cached list, so the broken intent data yields no extra or repeated
        // cities.
        assertEquals(rows, ((RecyclerView) broken.findViewById(R.id.city_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theGuideShowsItsPages() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide);
        // The guide has three pages, and moving to the last one does not close the activity.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
        assertFalse(guide.isFinishing());
    }
}
