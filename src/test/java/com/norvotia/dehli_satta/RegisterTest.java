/*
 * Checks the registration screen against the server. A new account must land in the server's users
 * and open Login, while a repeated email is refused with a toast. Each empty required field must
 * get its own error with nothing sent, and a referral code must credit its owner. register builds
 * a fresh Register activity, types the given values into the fields in FIELDS order and clicks the
 * button.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvotia.dehli_satta.activity.Login;
import com.norvotia.dehli_satta.activity.Register;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {
    /**
     * Order in which register fills the inputs. Referral is last, so passing four values leaves it
     * empty.
     */
    private static final int[] FIELDS = {R.id.reg_name, R.id.reg_mobile, R.id.reg_email, R.id.reg_password, R.id.reg_referral};

    private static Register register(String... values) {
        Register screen = Robolectric.buildActivity(Register.class).setup().get();
        // Only as many fields as there are values get typed into; the rest stay empty.
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        }
        screen.findViewById(R.id.reg_btn).performClick();
        return screen;
    }

    @Test
    public void newAccountRegistersAndOpensLoginThenTheSameEmailIsRefused() {
        Register screen = register("Meena Rao", "9876500009", "meena@example.com", "pass1234", "");
        assertEquals(Login.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The new account is expected under id 4, the next after the seeded users.
        JsonObject user = server.user("4");
        assertEquals("Meena Rao", user.get("name").getAsString());
        assertEquals("9876500009", user.get("mobile_num").getAsString());
        assertEquals("meena@example.com", user.get("email").getAsString());
        assertEquals("pass1234", user.get("pass").getAsString());

        Register again = register("Meena R", "9876500010", "meena@example.com", "pass1234", "");
        // The refusal comes back as a toast, so the test waits for it. It then checks that nothing
        // was launched, the screen stays open, and no user 5 was created.
        idleUntil(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
        assertNull(server.user("5"));
    }

    @Test
    public void anEmptyFieldGetsItsErrorAndNothingIsSent() {
        String[] values = {"Meena Rao", "9876500009", "meena@example.com", "pass1234"};
        // Each pass blanks one of the four required fields. The error must appear on that field
        // and on no other.
        for (int empty = 0; empty < values.length; empty++) {
            String[] typed = values.clone();
            typed[empty] = "";
            Register screen = register(typed);
            for (int i = 0; i < values.length; i++) {
                assertEquals(i == empty, ((EditText) screen.findViewById(FIELDS[i])).getError() != null);
            }
        }
        // Waits half a second so that any request a click had sent would have shown its toast or
        // created user 4 before the final checks.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(server.user("4"));
    }

    @Test
    public void aSeededUsersReferralCodeCountsForThatUser() {
        // DSRAVI02 is the code the test expects to belong to user 2. So user 2's referral count
        // becomes 1, and the new user 4 records 2 as referred_by.
        Register screen = register("Meena Rao", "9876500009", "meena@example.com", "pass1234", "DSRAVI02");
        nextStarted(screen);
        assertEquals("1", server.user("2").get("total_reffrals").getAsString());
        assertEquals("2", server.user("4").get("referred_by").getAsString());
    }
}
