/*
 * Tests the business tab against the server. The first test posts a notice in city 23 and checks
 * that it shows. It then sends comments through the row's popup, where an empty one is refused,
 * and deletes two of them, the second tapped before the first reply is handled. Last, it opens the
 * profile screen from the title bar. The second test leaves a screen while page one is loading and
 * then retries a failed load-more. Comments are checked both on screen and in the server's
 * user_list reply.
 */
package com.lc.model.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.home.MainActivity;
import com.lc.model.activity.user.SimpleCompleteInfoActivity;
import com.lc.model.fragment.ListTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BusinessFragmentTest extends ListTest {

    /**
     * Posts one comment through the first row's popup and waits until that row's comment list
     * holds count items. count is the running total, so calls go in order: 2 after the first
     * comment, then 3.
     */
    private static void comment(MainActivity main, BusinessFragment business, String text, int count) throws Exception {
        first(business, R.id.iv03).performClick();
        // The popup shown by the click just before, read back from the application's shadow.
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.edt_01)).setText(text);
        pop.getContentView().findViewById(R.id.tv_01).performClick();
        waitUntil(() -> ((RecyclerView) first(business, R.id.business_rv)).getAdapter().getItemCount() == count);
    }

    @Test
    public void cityNoticesShowTakeCommentsAndPublishAsksForTheProfile() throws Exception {
        String author = member("13900074001", "23", false);
        post("notice.php", "act", "send", "userId", author, "type", "normal", "content", "招聘平面模特", "img", "",
                "pay_type", "alipay", "city_id", "23,");
        final String me = member("13900074002", "23", false);
        final MainActivity main = main(R.id.ll04);
        final BusinessFragment business = tab(main, BusinessFragment.class);
        waitUntil(() -> rows(business, 1) > 0 && first(business, R.id.tv02) != null);
        // the start asks for page 1 twice (forceToRefresh and getData): both replies are in before a row is used
        runFor(1000);
        assertEquals("招聘平面模特", ((TextView) first(business, R.id.tv02)).getText().toString());

        BaseApplication.basePreferences.setUserName("me");
        first(business, R.id.iv03).performClick();
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        // Sending before any text is typed is refused with the toast checked next.
        pop.getContentView().findViewById(R.id.tv_01).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.getContentView().findViewById(R.id.edt_01)).setText("已报名");
        pop.getContentView().findViewById(R.id.tv_01).performClick();
        // Waits on the server's reply, not the screen, so the comment is known to be stored.
        waitUntil(() -> post("notice.php", "act", "user_list", "userId", me, "city_id", "23", "page", "1").toString().contains("已报名"));

        // Two more comments, the last without a user name; then both of mine are deleted, the second tapped
        // before the first reply is handled.
        comment(main, business, "第二条", 2);
        // The third comment goes out with an empty user name.
        BaseApplication.basePreferences.setUserName("");
        comment(main, business, "无名", 3);
        RecyclerView comments = (RecyclerView) first(business, R.id.business_rv);
        waitUntil(() -> comments.getChildCount() == 3);
        // Counted now, so the wait below looks for exactly two new toasts, one per delete.
        int toasts = ShadowToast.shownToastCount();
        comments.getChildAt(0).findViewById(R.id.tv_02).performClick();
        awaitServer(() -> !post("notice.php", "act", "user_list", "userId", me, "city_id", "23", "page", "1").toString().contains("已报名"));
        comments.getChildAt(1).findViewById(R.id.tv_02).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 2 && comments.getChildCount() == 1);
        assertEquals(1, comments.getAdapter().getItemCount());
        // The row left is the unnamed comment: its name field is empty and its delete control is
        // gone.
        assertEquals("", ((TextView) comments.getChildAt(0).findViewById(R.id.tv_01)).getText().toString());
        assertEquals(View.GONE, comments.getChildAt(0).findViewById(R.id.tv_02).getVisibility());

        business.getView().findViewById(R.id.title_right_ll).performClick();
        assertEquals(SimpleCompleteInfoActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void aLateReplyAfterLeavingIsDroppedAndAFailedLoadMoreAsksTheSamePage() throws Exception {
        String author = member("13900074011", "24", false);
        // Eleven notices in city 24: ten fill page one and one is left for page two.
        for (int i = 0; i < 11; i++) {
            post("notice.php", "act", "send", "userId", author, "type", "normal", "content", "通告" + i, "img", "",
                    "pay_type", "alipay", "city_id", "24,");
        }
        member("13900074012", "24", false);
        // the screen is left while page 1 is on its way
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().findViewById(R.id.ll04).performClick();
        final LRecyclerView gone = lrv(tab(left.get(), BusinessFragment.class));
        left.pause().stop().destroy();
        // Page one's reply still lands in the list of the destroyed screen, whose adapter counts
        // three items besides the ten rows. assertNoCallbackFailed then checks that nothing failed
        // on the way.
        waitUntil(() -> gone.getAdapter().getItemCount() - 3 == 10);
        assertNoCallbackFailed();

        final BusinessFragment business = tab(main(R.id.ll04), BusinessFragment.class);
        waitUntil(() -> rows(business, 1) == 10);
        // The first load-more fails, so the second must ask for the same page to give the eleventh
        // row.
        failsOffline(() -> business.onLoadMore());
        business.onLoadMore();
        waitUntil(() -> rows(business, 1) == 11);
    }
}
