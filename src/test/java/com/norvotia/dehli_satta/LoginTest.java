/*
 * Covers email and password sign-in on Login, and the forgotten-password path through
 * LoginWithPhone and OtpScreen. The login helper fills both fields on a fresh Login and clicks
 * once. Tests then check the session stored on success, field errors that stop any request, the
 * server's refusal and HTTP error toasts, and the redirect for a blocked user. On the phone path
 * the server's OTP travels in the started intent, and the test types it back to reach
 * MainActivity.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.activity.AccountDeactivate;
import com.norvotia.dehli_satta.activity.Login;
import com.norvotia.dehli_satta.activity.LoginWithPhone;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.activity.OtpScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private static Login login(String email, String pass) {
        Login screen = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) screen.findViewById(R.id.email_address)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(pass);
        screen.findViewById(R.id.login_btn).performClick();
        return screen;
    }

    @Test
    public void seededUserLogsInAndOpensMainActivity() {
        // On success the session holds the user's id, name, email, referral code and status, and
        // isLogin is set to YES.
        Login screen = login("asha@example.com", "secret123");
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        SessionManager session = session();
        assertEquals("1", session.getUid());
        assertEquals("Asha Verma", session.getuNAME());
        assertEquals("asha@example.com", session.getUemail());
        assertEquals("DSASHA01", session.getREFCode());
        assertEquals("1", session.getStsUser());
        assertEquals("YES", session.getIsLogin());
    }

    @Test
    public void invalidEmailAndEmptyPasswordSetTheirErrorsAndSendNothing() {
        // The email lacks a domain suffix and is rejected, while the password error stays null.
        Login screen = login("asha@example", "secret123");
        TextInputLayout email = screen.findViewById(R.id.input_email);
        TextInputLayout pass = screen.findViewById(R.id.input_password);
        assertEquals("Please Input Valid Email", String.valueOf(email.getError()));
        assertNull(pass.getError());
        ((EditText) screen.findViewById(R.id.email_address)).setText("asha@example.com");
        ((EditText) screen.findViewById(R.id.password)).setText("");
        screen.findViewById(R.id.login_btn).performClick();
        assertEquals("Please Input Password", String.valueOf(pass.getError()));
        // Waits a while to show that no request went out: no toast appeared and the user's
        // last_login is still empty.
        idleFor(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", server.user("1").get("last_login").getAsString());
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() {
        Login screen = login("asha@example.com", "wrong");
        // The wait is for two toasts. The latest carries the refusal, and the session stays logged
        // out.
        idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid email or password"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals("", session().getIsLogin());
    }

    @Test
    public void anHttpErrorIsShownAndStays() {
        serverAnswersHttpErrors();
        Login screen = login("asha@example.com", "secret123");
        idleUntil(() -> "Error Code or Message : 404".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("", session().getIsLogin());
    }

    @Test
    public void blockedUserGoesToAccountDeactivate() {
        // The blocked account's status 2 is both forwarded as the STATUS extra and stored in the
        // session.
        Intent next = nextStarted(login("blocked@example.com", "secret123"));
        assertEquals(AccountDeactivate.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("STATUS"));
        assertEquals("2", session().getStsUser());
    }

    @Test
    public void forgottenPasswordRegisteredMobileReachesOtpScreenThenMain() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.forgotpassword).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginWithPhone.class.getName(), next.getComponent().getClassName());
        LoginWithPhone phone = Robolectric.buildActivity(LoginWithPhone.class, next).setup().get();
        ((EditText) phone.findViewById(R.id.mobile_number)).setText("9876500001");
        phone.findViewById(R.id.send_otp_btn).performClick();
        next = nextStarted(phone);
        assertEquals(OtpScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("OTP sent", ShadowToast.getTextOfLatestToast());
        OtpScreen otp = Robolectric.buildActivity(OtpScreen.class, next).setup().get();
        EditText code = otp.findViewById(R.id.otp);
        // An empty code and a wrong one are both refused with the same field error and start
        // nothing.
        for (String wrong : new String[] {"", "000000"}) {
            code.setText(wrong);
            otp.findViewById(R.id.verifyotpbtn).performClick();
            assertEquals("Enter Valid OTP", String.valueOf(code.getError()));
            assertNull(shadowOf(otp).getNextStartedActivity());
        }
        code.setText(next.getStringExtra("OTP")); // the code the server sent to the phone
        otp.findViewById(R.id.verifyotpbtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyOrUnknownMobileStaysOnLoginWithPhone() {
        LoginWithPhone phone = Robolectric.buildActivity(LoginWithPhone.class).setup().get();
        EditText mobile = phone.findViewById(R.id.mobile_number);
        // An empty number fails on the field and sends nothing. An unknown number reaches the
        // server and is refused with a toast.
        phone.findViewById(R.id.send_otp_btn).performClick();
        assertEquals("Please Input Mobile Number", String.valueOf(mobile.getError()));
        idleFor(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        mobile.setText("9999999999");
        phone.findViewById(R.id.send_otp_btn).performClick();
        idleUntil(() -> "Mobile number not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phone).getNextStartedActivity());
    }
}
