/*
 * Robolectric tests of profile completion after the first login, proof upload and model
 * certification, driven against the backend through post and checked there with profile(). Each
 * test builds its screens with start. Where one screen opens another for a result, the child is
 * built from the started intent and its result is fed back with answer, so the chain of result
 * callbacks runs as it would on a device. Picture pickers are answered by pickPicture with a small
 * temp file.
 */
package com.lc.model.activity.user;

import static com.lc.model.activity.register.RegisterTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.ServerTest;
import com.lc.model.activity.business.LookPhotoActivity;
import com.lc.model.activity.register.AdvertActivity;
import com.lc.model.activity.register.ChooseAreaActivity;
import com.lc.model.activity.register.LoginActivity;
import com.lc.model.utils.MyUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Completing the profile after the first login, the proof upload, and certification. */
public class ProfileTest extends ServerTest {

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume, so views and any intents started during startup
        // are ready on return.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Answers the screen the activity opened for a result with what that screen returned. */
    private static void answer(Activity opener, Intent request, Activity answered) {
        // receiveResult matches request against the intents the opener started for a result, so
        // request must be one of those; the code and data are whatever the answered screen has set
        // when this is called.
        shadowOf(opener).receiveResult(request, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
    }

    private static Intent pickPicture(Activity picker) throws Exception {
        // Takes the picker's latest started intent as the request and answers it with RESULT_OK
        // and the Uri of a temp file holding six fixed bytes.
        Intent request = started(picker);
        File file = File.createTempFile("pick", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3});
        }
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return request;
    }

    /**
     * The cast fails if the id does not belong to an EditText.
     */
    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static JSONObject profile(String uid) throws Exception {
        // Reads the member's own profile back (userId and uid are equal) and returns its data
        // object for the field checks.
        return post("member.php", "act", "member_index", "userId", uid, "uid", uid).getJSONObject("data");
    }

    @Test
    public void afterTheFirstLoginTheProfileIsCompletedThenTheAdvertOpens() throws Exception {
        String uid = signIn("13900051001");
        post("member.php", "act", "join_address", "userId", uid, "address_id", "21");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = start(LoginActivity.class, new Intent());
        text(login, R.id.edt_01, "13900051001");
        // tv_01 asks for an SMS code; its label ending in "后重试" marks the countdown, and the code
        // for the same number is then entered.
        click(login.findViewById(R.id.tv_01));
        waitUntil(() -> ((TextView) login.findViewById(R.id.tv_01)).getText().toString().endsWith("后重试"));
        text(login, R.id.edt_02, smsCode("13900051001"));
        click(login.findViewById(R.id.login_tv));
        // The login starts the next screen with from set to FROM_START, and the profile screen is
        // built from that intent.
        Intent intent = started(login);
        assertEquals(MyUtils.FROM_START, intent.getStringExtra("from"));

        SimpleCompleteInfoActivity info = start(SimpleCompleteInfoActivity.class, intent);
        // Saving with no nickname is refused with a toast before anything else is filled in.
        click(info.findViewById(R.id.title_right_ll));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        text(info, R.id.edt_06, "小鹿");

        click(info.findViewById(R.id.iv_02));
        Intent headRequest = started(info);
        ChangeHeadIconActivity head = start(ChangeHeadIconActivity.class, headRequest);
        // tv_01 opens a picker that pickPicture answers; the picked picture appears as the single
        // row in rv, and tapping it sets a result whose path extra is later compared with the
        // saved avatar.
        click(head.findViewById(R.id.tv_01));
        pickPicture(head);
        RecyclerView heads = head.findViewById(R.id.rv);
        waitUntil(() -> heads.getAdapter().getItemCount() == 1);
        click(row(heads, 0).findViewById(R.id.iv_01));
        String avatar = shadowOf(head).getResultIntent().getStringExtra("path");
        answer(info, headRequest, head);

        click(info.findViewById(R.id.ll_04));
        Intent countryRequest = started(info);
        SelectCountryActivity country = start(SelectCountryActivity.class, countryRequest);
        // Row 0 of the country list, which is later saved as 中国.
        click(row(country.findViewById(R.id.rv), 0).findViewById(R.id.btn_01));
        answer(info, countryRequest, country);

        click(info.findViewById(R.id.ll_05));
        Intent areaRequest = started(info);
        ChooseAreaActivity area = start(ChooseAreaActivity.class, areaRequest);
        // Row 2 of the area list opens a city screen titled 广东, and its row 1 is 深圳.
        click(row(area.findViewById(R.id.rv), 2).findViewById(R.id.btn_01));
        Intent cityRequest = started(area);
        SelectCityActivity city = start(SelectCityActivity.class, cityRequest);
        assertEquals("广东", ((TextView) city.findViewById(R.id.title_tv)).getText().toString());
        click(row(city.findViewById(R.id.rv), 1).findViewById(R.id.btn_01));
        // Answered innermost first: answer reads area's result when it is called, so area must
        // handle the city's reply before its own result goes to info.
        answer(area, cityRequest, city);
        answer(info, areaRequest, area);
        assertEquals("深圳", ((TextView) info.findViewById(R.id.tv_02)).getText().toString());

        // A complete save opens AdvertActivity, sets the saved-info preference and stores all four
        // fields on the server.
        click(info.findViewById(R.id.title_right_ll));
        assertEquals(AdvertActivity.class.getName(), started(info).getComponent().getClassName());
        assertTrue(BaseApplication.basePreferences.getSaveInfo());
        JSONObject saved = profile(uid);
        assertEquals("小鹿", saved.getString("username"));
        assertEquals("中国", saved.getString("country"));
        assertEquals("深圳", saved.getString("city"));
        assertEquals(avatar, saved.getString("avatar"));
    }

    @Test
    public void toConfirmTheProofPictureIsUploadedWithTheProfile() throws Exception {
        String uid = signIn("13900051002");
        // The profile is seeded so that only the proof is missing; with the from extra set to
        // "confirm", the screen demands it, while the FROM_START test saved without one.
        post("member.php", "act", "perfect_info", "userId", uid, "username", "阿杰", "sex", "1", "img", "upload/a.jpg", "country", "美国", "city", "无");
        SimpleCompleteInfoActivity info = start(SimpleCompleteInfoActivity.class, new Intent().putExtra("from", "confirm"));
        waitUntil(() -> ((TextView) info.findViewById(R.id.edt_06)).getText().toString().equals("阿杰"));
        click(info.findViewById(R.id.title_right_ll));
        assertEquals("请上传身份证或营业执照", ShadowToast.getTextOfLatestToast());

        click(info.findViewById(R.id.upload_iv));
        pickPicture(info);
        // close_iv shows once a picture has been picked.
        assertTrue(info.findViewById(R.id.close_iv).isShown());
        click(info.findViewById(R.id.title_right_ll));
        // The screen finishes with RESULT_OK, and people_check leaving "0" on the server shows the
        // proof went up with the profile.
        waitUntil(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        waitUntil(() -> !post("member.php", "act", "check_people", "userId", uid).getString("people_check").equals("0"));

        // Index 1 of a two-path list opens the viewer on the second picture, which is shown as
        // "2/2".
        LookPhotoActivity.toPhoto(info, new ArrayList<>(Arrays.asList("upload/a.jpg", "upload/b.jpg")), 1);
        LookPhotoActivity photo = start(LookPhotoActivity.class, started(info));
        assertEquals("2/2", ((TextView) photo.findViewById(R.id.tv_01)).getText().toString());
    }

    @Test
    public void certificationAsAModelSendsAuthenticate() throws Exception {
        String uid = signIn("13900051003");
        post("member.php", "act", "perfect_info", "userId", uid, "username", "琪琪", "sex", "2", "img", "upload/q.jpg",
                "MSN", "qiqi", "country", "中国", "city", "深圳");
        ChooseProfessionActivity profession = start(ChooseProfessionActivity.class, new Intent());
        click(profession.findViewById(R.id.tv_01));
        ModelCompleteActivity form = start(ModelCompleteActivity.class, started(profession));
        RecyclerView types = form.findViewById(R.id.rv_01), styles = form.findViewById(R.id.rv_02);
        // Waits for the nickname prefilled from the seeded profile and for both tag lists to load,
        // so that row 0 exists in each.
        waitUntil(() -> ((TextView) form.findViewById(R.id.edt_01)).getText().toString().equals("琪琪")
                && types.getAdapter().getItemCount() > 0 && styles.getAdapter().getItemCount() > 0);
        click(form.findViewById(R.id.title_right_ll));
        // Without a signature the save is refused first.
        assertEquals("个性签名不能为空", ShadowToast.getTextOfLatestToast());

        text(form, R.id.edt_03, "你好");
        // Eight measurement fields, each set to 36.
        int[] ids = {R.id.edt_07, R.id.edt_08, R.id.edt_09, R.id.edt_10, R.id.edt_11, R.id.edt_12, R.id.edt_13, R.id.edt_14};
        for (int id : ids) {
            text(form, id, "36");
        }
        // Row 1 of the model-state list is the choice that gets saved as 签约模特; type and style take
        // their first rows.
        click(row(form.findViewById(R.id.model_state_rv), 1));
        click(row(types, 0));
        click(row(styles, 0));
        click(form.findViewById(R.id.title_right_ll));
        waitUntil(form::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The server then reports people_type "1" along with the chosen model state.
        assertEquals("1", post("member.php", "act", "check_member", "userId", uid).getString("people_type"));
        assertEquals("签约模特", profile(uid).getString("model_state"));
    }
}
