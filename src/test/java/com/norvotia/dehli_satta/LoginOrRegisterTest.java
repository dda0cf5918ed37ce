/*
 * Checks where LoginOrRegister sends a user, based on the stored session. An active login goes
 * straight to MainActivity, a blocked status goes to AccountDeactivate, and no stored login leaves
 * the register and login buttons to choose. The AccountDeactivate screens built from each
 * forwarded intent are also checked for their status text, contact number, chat button and back
 * button.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvotia.dehli_satta.activity.AccountDeactivate;
import com.norvotia.dehli_satta.activity.Login;
import com.norvotia.dehli_satta.activity.LoginOrRegister;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.activity.Register;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginOrRegisterTest extends AppTest {

    /**
     * Robolectric removes the intent it returns, so two calls in a row see two different starts,
     * and null means nothing more was started.
     */
    private static Intent opened(LoginOrRegister screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void storedActiveLoginOpensMainActivity() {
        signIn("1");
        LoginOrRegister screen = Robolectric.buildActivity(LoginOrRegister.class).setup().get();
        assertEquals(MainActivity.class.getName(), opened(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedBlockedLoginsOpenAccountDeactivateWithTheirText() {
        // Each case overwrites the stored status and opens a fresh LoginOrRegister, so one
        // signed-in user covers statuses 2, 3 and 4.
        signIn("3");
        String[][] cases = {{"2", "Your account is deactivated"}, {"3", "Your Device is deactivated"},
                {"4", "Your account is Under Review"}};
        AccountDeactivate deactivate = null;
        for (String[] c : cases) {
            session().setStsUser(c[0]);
            LoginOrRegister screen = Robolectric.buildActivity(LoginOrRegister.class).setup().get();
            Intent next = opened(screen);
            assertEquals(AccountDeactivate.class.getName(), next.getComponent().getClassName());
            assertEquals(c[0], next.getStringExtra("STATUS"));
            assertTrue(screen.isFinishing());
            deactivate = Robolectric.buildActivity(AccountDeactivate.class, next).setup().get();
            String text = text(deactivate, R.id.txtDetails);
            // The details are checked only at their start and end. The text itself is the failure
            // message, so a mismatch shows what was displayed.
            assertTrue(text, text.startsWith(c[1]) && text.endsWith("\n\n919800000000"));
            assertEquals("+919800000000", text(deactivate, R.id.wnum));
        }
        // Uses the last screen built, for status 4. Its chat button starts a VIEW intent for a
        // chat link that carries the contact number and a text parameter.
        deactivate.findViewById(R.id.whatsp).performClick();
        Intent chat = shadowOf(deactivate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("https://wa.me/919800000000?text="));
        deactivate.findViewById(R.id.back).performClick();
        assertTrue(deactivate.isFinishing());
    }

    @Test
    public void withoutStoredLoginTheButtonsOpenRegisterAndLogin() {
        LoginOrRegister screen = Robolectric.buildActivity(LoginOrRegister.class).setup().get();
        assertNull(opened(screen));
        screen.findViewById(R.id.btn_register).performClick();
        assertEquals(Register.class.getName(), opened(screen).getComponent().getClassName());
        screen.findViewById(R.id.btn_login).performClick();
        assertEquals(Login.class.getName(), opened(screen).getComponent().getClassName());
        // The buttons start Register and Login without finishing this screen, so going back
        // returns here.
        assertFalse(screen.isFinishing());
    }
}
