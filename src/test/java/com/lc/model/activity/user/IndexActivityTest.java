/*
 * Robolectric tests drive IndexActivity, a member's page with a header and a pager of photo, video
 * and info tabs, against the backend that the tests seed and query through post. Each test creates
 * its users, seeds photos, videos or profile fields, opens the page for an owner uid and reaches
 * tab views through the activity's fragment manager. Tests that sign in a second number view
 * someone else's page, while the others use the owner controls on the page of the user just
 * created. Several tests tap a second delete before the first reply is handled, and capture the
 * second view in advance so each reply has to remove its own item. Others cover a failed
 * load-more, view recreation and the payment dialog.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.fragment.IndexInfoFragment;
import com.lc.model.fragment.IndexPhotoFragment;
import com.lc.model.fragment.IndexVideoFragment;
import com.lc.model.view.DeleteDialog;
import com.lc.model.wxapi.WXPayEntryActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

public class IndexActivityTest extends UserScreenTest {

    /**
     * Creates a member and posts authenticate with check_type model and intro "hi", then returns
     * the new uid; the signature test expects that "hi" as its starting text.
     */
    private static String model(String mobile) throws Exception {
        String uid = member(mobile);
        post("member.php", "act", "authenticate", "userId", uid, "check_type", "model", "intro", "hi");
        return uid;
    }

    private static IndexActivity open(String uid) {
        // The uid extra picks whose page opens, and type is fixed to "1"; setup() runs create,
        // start and resume, so the tabs and their views exist on return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("uid", uid).putExtra("type", "1");
        return Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
    }

    private static View tab(IndexActivity a, Class<? extends Fragment> type, int id) {
        // Uses the first held fragment of the given class and throws an AssertionError naming that
        // class when the manager holds none, so a test fails at the lookup itself.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Destroys and recreates the tab's view, as a pager or the back stack does. */
    private static void recreateView(IndexActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Detach and attach are each applied with commitNow, so the old view is torn down
                // and a new one is built before this returns; view references taken earlier belong
                // to the destroyed view and must be looked up again through tab().
                a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
            }
        }
    }

    private static String text(View v) {
        // Casts, so only TextView and its subclasses such as EditText may be passed.
        return ((TextView) v).getText().toString();
    }

    @Test
    public void headerFollowAndBlockOthersPage() throws Exception {
        String owner = model("13907070001");
        signIn("13907070002");
        IndexActivity a = open(owner);
        TextView fans = a.findViewById(R.id.tv_02), follow = a.findViewById(R.id.tv_04), block = a.findViewById(R.id.tv_06);
        // Waiting for both the fan count and the block label means the header reply has been
        // applied before anything is tapped.
        waitUntil(() -> text(fans).equals("0 粉丝") && text(block).equals("屏蔽"));
        assertEquals("主页", text(a.findViewById(R.id.title_tv)));
        // On another member's page ll_02 shows and edit_bg_iv stays gone; by contrast, the owner's
        // photo test expects fla_btn visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_02).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.edit_bg_iv).getVisibility());

        // Following changes the follow view's own label and raises the fan label from 0 to 1;
        // blocking then toggles tv_06's text.
        click(follow);
        waitUntil(() -> text(follow).equals("已关注"));
        assertEquals("1 粉丝", text(fans));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        click(block);
        waitUntil(() -> text(block).equals("取消屏蔽"));
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
    }

    /** A 40x20 PNG, Base64. */
    private static String png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // TYPE_INT_RGB starts with every pixel zero, so each call encodes a blank image used only
        // as upload payload and crop output.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    @Test
    public void photoTabListsDeletesAndSetsCoverOnOwnPage() throws Exception {
        String uid = model("13907070011");
        // Five uploads show as six adapter items, one more than the photos, and photo rows start
        // at row index 1.
        for (int i = 0; i < 5; i++) post("member_image.php", "act", "upload", "userId", uid, "photostr", png());
        IndexActivity a = open(uid);
        RecyclerView list = (RecyclerView) tab(a, IndexPhotoFragment.class, R.id.rv_01);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fla_btn).getVisibility());

        click(row(list, 1).findViewById(R.id.iv_03));
        // One-slot holder, because the lambda below cannot assign a local variable; it keeps the
        // started crop request.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (started[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        Intent crop = started[0].intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop input Uri must resolve to a readable stream holding at least one byte, since
        // read() returns -1 only at end of stream.
        try (InputStream photo = a.getContentResolver().openInputStream(crop.getData())) {
            assertTrue(photo.read() >= 0);
        }
        // Plays the crop app's part: it writes a PNG to the file named by EXTRA_OUTPUT and
        // delivers RESULT_OK for that same request, which the page turns into a cover change.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), Base64.getDecoder().decode(png()));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        waitUntil(() -> "设置封面成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the cover change, the first photo in the server's page-1 list reports is_show "1".
        assertEquals("1", post("member_image.php", "act", "list", "userId", uid, "page", "1").getJSONArray("data").getJSONObject(0).getString("is_show"));

        // Id of the fifth listed photo; every delete below is taken from the top of the list, so
        // this photo is the one left at the end.
        String last = post("member_image.php", "act", "list", "userId", uid, "page", "1").getJSONArray("data").getJSONObject(4).getString("id");
        // Two deletes, the second tapped before the first reply is handled: each removes its own photo.
        View second = row(list, 2).findViewById(R.id.iv_02);
        row(list, 1).findViewById(R.id.iv_02).performClick();
        // The test waits until the server list is no longer five long, so the first delete has
        // landed before the second tap; second was captured while it sat in row 2, so it still
        // points at that photo.
        awaitServer(() -> post("member_image.php", "act", "list", "userId", uid, "page", "1").getJSONArray("data").length() != 5);
        second.performClick();
        // Six items minus two removed photos gives four.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // Two more deletes from the top take the count from 4 to 3 and then to 2, which is one
        // photo plus the extra item.
        for (int rows = 3; rows >= 2; rows--) {
            click(row(list, 1).findViewById(R.id.iv_02));
            // Copy of the loop counter, because the lambda needs an effectively final value.
            int left = rows;
            waitUntil(() -> list.getAdapter().getItemCount() == left);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        }
        JSONArray photos = post("member_image.php", "act", "list", "userId", uid, "page", "1").getJSONArray("data");
        assertEquals(1, photos.length());
        assertEquals(last, photos.getJSONObject(0).getString("id"));
    }

    @Test
    public void videoTabListsAndPlays() throws Exception {
        String owner = model("13907070021");
        // One video is seeded for the owner and a second user then signs in, so the page is seen
        // by someone else and the adapter shows two items.
        post("member_video.php", "act", "update", "userId", owner, "video_url", "upload/seed/login.mp4");
        signIn("13907070022");
        IndexActivity a = open(owner);
        RecyclerView list = (RecyclerView) tab(a, IndexVideoFragment.class, R.id.rv_01);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 1);
        // iv_02, the view the owner's video test taps to delete, is gone on another member's page.
        assertEquals(View.GONE, row.findViewById(R.id.iv_02).getVisibility());

        click(row);
        // Tapping the row shows jz_player; moving the pager to page 2, the info tab, hides it
        // again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.jz_player).getVisibility());
        ((ViewPager) a.findViewById(R.id.custom_vp)).setCurrentItem(2);
        assertEquals(View.GONE, a.findViewById(R.id.jz_player).getVisibility());
    }

    @Test
    public void videoTabDeletesOwnVideosEachByItsOwnReply() throws Exception {
        String uid = model("13907070051");
        // Three videos give four adapter items. As in the photo test, the second button is
        // captured before the first tap and the server list is awaited to drop from three, so both
        // replies must remove their own rows and leave two items. One last delete leaves only the
        // extra item and an empty server list.
        for (int i = 0; i < 3; i++) post("member_video.php", "act", "update", "userId", uid, "video_url", "upload/seed/login.mp4");
        IndexActivity a = open(uid);
        RecyclerView list = (RecyclerView) tab(a, IndexVideoFragment.class, R.id.rv_01);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        View second = row(list, 2).findViewById(R.id.iv_02);
        row(list, 1).findViewById(R.id.iv_02).performClick();
        awaitServer(() -> post("member_video.php", "act", "list", "userId", uid, "page", "1").getJSONArray("data").length() != 3);
        second.performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 1).findViewById(R.id.iv_02));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, post("member_video.php", "act", "list", "userId", uid, "page", "1").getJSONArray("data").length());
    }

    @Test
    public void infoTabEditsOwnSignature() throws Exception {
        String uid = model("13907070031");
        IndexActivity a = open(uid);
        ((ViewPager) a.findViewById(R.id.custom_vp)).setCurrentItem(2);
        EditText sign = (EditText) tab(a, IndexInfoFragment.class, R.id.edt_02);
        // The field starts with the intro that model() posted.
        waitUntil(() -> text(sign).equals("hi"));

        // The first tap on edit_02 opens the field for editing; after the new text is set, the
        // second tap saves it, which the toast and the server's intro then confirm.
        click(tab(a, IndexInfoFragment.class, R.id.edit_02));
        sign.setText("新签名");
        click(tab(a, IndexInfoFragment.class, R.id.edit_02));
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新签名", post("member.php", "act", "member_index", "userId", uid, "uid", uid).getJSONObject("data").getString("intro"));
    }

    @Test
    public void infoTabPricedContactStaysHiddenWhenUnpaid() throws Exception {
        String owner = model("13907070041");
        signIn("13907070042");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        IndexActivity a = open(owner);
        ((ViewPager) a.findViewById(R.id.custom_vp)).setCurrentItem(2);
        View look = tab(a, IndexInfoFragment.class, R.id.click_look_ll);
        waitUntil(() -> look.getVisibility() == View.VISIBLE);

        // The tap brings up a DeleteDialog whose content_delete text names the 5.00 price, and
        // confirming it starts WXPayEntryActivity.
        click(look);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DeleteDialog);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_delete);
        assertEquals("查看联系方式收费5.00元", text(content));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.affirm_delete));
        Intent wechat = started(a);
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Running that activity with the same intent produces the failure toast, after which
        // contact_ll must still not be visible.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(tab(a, IndexInfoFragment.class, R.id.contact_ll).getVisibility() != View.VISIBLE);
    }

    @Test
    public void photoTabDialogClosesWhenDownloadFails() throws Exception {
        String uid = model("13907070051");
        post("member_image.php", "act", "upload", "userId", uid, "photostr", png());
        IndexActivity a = open(uid);
        RecyclerView list = (RecyclerView) tab(a, IndexPhotoFragment.class, R.id.rv_01);
        // The crop view is looked up before going offline; inside offline the tap must open a
        // dialog, and the test then waits until that dialog is no longer showing.
        View crop = row(list, 1).findViewById(R.id.iv_03);
        offline(() -> {
            click(crop);
            assertNotNull(ShadowDialog.getLatestDialog());
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void photoTabPagesOnAfterFailedLoadMoreAndViewRecreation() throws Exception {
        String uid = model("13907070061");
        // Eleven photos: the first page fills the adapter to 11 items (ten photos plus the extra
        // one), which leaves one photo for a second page.
        for (int i = 0; i < 11; i++) post("member_image.php", "act", "upload", "userId", uid, "photostr", png());
        IndexActivity a = open(uid);
        RecyclerView list = (RecyclerView) tab(a, IndexPhotoFragment.class, R.id.rv_01);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling to the end offline triggers a load-more that fails. Scrolling away and back
        // triggers it again online, and the count reaching 12 shows that the failed page was asked
        // for again.
        failsOffline(() -> list.scrollBy(0, 100000));
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        // After the view is rebuilt the list starts over: once it shows more than the single extra
        // item, it holds exactly 11, the first page only.
        recreateView(a, IndexPhotoFragment.class);
        RecyclerView again = (RecyclerView) tab(a, IndexPhotoFragment.class, R.id.rv_01);
        waitUntil(() -> again.getAdapter().getItemCount() > 1);
        assertEquals(11, again.getAdapter().getItemCount());
    }

    @Test
    public void videoTabKeepsOneRefreshReceiverWhenItsViewIsRecreated() throws Exception {
        IndexActivity a = open(model("13907070071"));
        // After one detach-attach cycle, receivers must report one RefreshVideoReceiver rather
        // than one for each created view.
        recreateView(a, IndexVideoFragment.class);
        assertEquals(1, receivers(IndexVideoFragment.RefreshVideoReceiver.class));
    }

    @Test
    public void infoTabEditsEmptyModelStateAndTagsTappedBeforeTheirListArrives() throws Exception {
        String uid = model("13907070081");
        // Nothing is awaited after opening, so the taps below run before the info tab's lists have
        // loaded.
        post("member.php", "act", "edit_type", "userId", uid, "type", "1");
        IndexActivity a = open(uid);
        ((ViewPager) a.findViewById(R.id.custom_vp)).setCurrentItem(2);
        RecyclerView types = (RecyclerView) tab(a, IndexInfoFragment.class, R.id.rv_01);
        // Row 0 of the type list is taken while that list may still be empty of data.
        View tag = row(types, 0);

        click(tab(a, IndexInfoFragment.class, R.id.edit_10));
        // Tapping edit_10 fills model_state_rv with two options at once.
        assertEquals(2, ((RecyclerView) tab(a, IndexInfoFragment.class, R.id.model_state_rv)).getAdapter().getItemCount());
        tab(a, IndexInfoFragment.class, R.id.edit_08).performClick();
        // edit_08 and the tag are tapped before the type list arrives; the test then only needs
        // the list to fill past one item, so these taps must not stop it loading.
        tag.performClick();
        waitUntil(() -> types.getAdapter().getItemCount() > 1);
    }
}
