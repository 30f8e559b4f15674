/*
 * Covers the login path against the in-process server. Without a stored uid the welcome screen
 * routes here. The send-code button checks the phone number locally and only asks again for
 * permissions the system would still prompt for. A wrong code is rejected by the server; the code
 * the server kept lets the user in, stores the uid and moves on to choosing a city.
 */
package com.lc.model.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


public class LoginTest extends ServerTest {

    @Test
    public void startWithoutUidOpensLogin() throws Exception {
        // No uid has been stored in this test, so the welcome screen has to route to login.
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen also finishes itself, so back does not return to it.
        assertEquals(LoginActivity.class.getName(), started(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void sendCodeChecksThePhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = login.findViewById(R.id.tv_01);
        // The empty number is rejected before any request is made.
        send.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.edt_01)).setText("1234");
        send.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // After both format errors the button is still clickable, so no countdown has started.
        assertTrue(send.isClickable());

        // a denial is asked again only while the system still shows the request (not after "don't ask again")
        ShadowActivity.PermissionsRequest ask = shadowOf(login).getLastRequestedPermission();
        // The requested permissions all come back denied, to see whether the screen asks for them
        // again.
        login.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(ask, shadowOf(login).getLastRequestedPermission());
    }

    @Test
    public void loginWithTheCodeStoresUidAndOpensTheNextScreen() throws Exception {
        // Granting the three permissions before the screen starts keeps the test away from the
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final TextView send = login.findViewById(R.id.tv_01);
        ((EditText) login.findViewById(R.id.edt_01)).setText("13800000001");
        send.performClick();
        // The countdown text on the button appears only once the code request has gone through.
        waitUntil(() -> send.getText().toString().endsWith("后重试"));
        ((EditText) login.findViewById(R.id.edt_02)).setText("x");
        login.findViewById(R.id.login_tv).performClick();
        // The server answers a wrong code with this toast, and no next screen opens.
        waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // the code that reached the phone: the server stand-in keeps it
        ((EditText) login.findViewById(R.id.edt_02)).setText(smsCode("13800000001"));
        login.findViewById(R.id.login_tv).performClick();
        // A correct code leads to city selection; the uid is stored and the login screen closes.
        assertEquals(SelectCityActivity.class.getName(), started(login).getComponent().getClassName());
        assertFalse(BaseApplication.basePreferences.getUid().isEmpty());
        assertTrue(login.isFinishing());
    }
}
