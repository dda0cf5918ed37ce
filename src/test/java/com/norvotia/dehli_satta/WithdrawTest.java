/*
 * Exercises the withdrawal screen against the server's stored balances and transactions. open
 * signs a user in, builds WithdrwCash into the screen field, and waits until the shown balance
 * equals the one given. withdraw fills amount, UPI and confirmation, clicks the button, and
 * returns the amount field so a test can read its error. The tests cover both the screen's own
 * checks before sending and the server's refusal when the balance changed after the screen loaded.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.activity.WithdrwCash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends AppTest {
    /**
     * Set by open, and read by withdraw and field, so open must run first in every test.
     */
    private WithdrwCash screen;

    private WithdrwCash open(String uid, String balance) {
        signIn(uid);
        screen = Robolectric.buildActivity(WithdrwCash.class).setup().get();
        idleUntil(() -> text(screen, R.id.amount).equals("₹ " + balance));
        return screen;
    }

    private EditText withdraw(String amount, String upi, String confirm) {
        field(R.id.entertheamount).setText(amount);
        field(R.id.upinumber).setText(upi);
        field(R.id.etConfirmUpi).setText(confirm);
        screen.findViewById(R.id.withdrawbtn).performClick();
        return field(R.id.entertheamount);
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    @Test
    public void aUpiWithdrawalTakesTheCoinsAndReturnsHome() {
        open("1", "500");
        withdraw("300", "asha@upi", "asha@upi");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // 500 before, minus the 300 withdrawn, leaves 200.
        assertEquals(200, coins("1"));
        // Four transactions exist before any send, as the other tests assert, so this withdrawal
        // is the fifth, at index 4. Nature 2 marks it as a withdrawal.
        JsonObject withdrawal = server.transactions().get(4);
        assertEquals("2", withdrawal.get("tr_nature").getAsString());
        assertEquals("300", withdrawal.get("coin").getAsString());
        assertTrue(withdrawal.get("comments_for_transaction").getAsString().endsWith("Paytm asha@upi"));
    }

    @Test
    public void wrongFieldsSendNothing() {
        open("1", "500");
        // Each refused case puts its error on the amount field. The order is empty amount, 600
        // above the 500 balance, then 150 under the minimum of 200.
        assertEquals("Enter Amount", withdraw("", "asha@upi", "asha@upi").getError().toString());
        assertEquals("You Don't have Sufficient Balance", withdraw("600", "asha@upi", "asha@upi").getError().toString());
        assertEquals("Enter Minimum Amount 200", withdraw("150", "asha@upi", "asha@upi").getError().toString());
        // The confirmation differs from the UPI id by one character, so this error sits on the
        // confirm field, not on the amount.
        withdraw("300", "asha@upi", "asha@up");
        assertEquals("Enter Valid Upi Id", field(R.id.etConfirmUpi).getError().toString());

        ((Spinner) screen.findViewById(R.id.coursesspinner)).setSelection(4);
        idleUntil(() -> screen.findViewById(R.id.bankLay).getVisibility() == View.VISIBLE);
        withdraw("300", "", "");
        assertEquals("Enter Bank Name", field(R.id.bank_name).getError().toString());
        // Lets queued work run, so any request a refused click had sent would reach the server
        // before the counts are checked unchanged.
        idleUntil(() -> true);
        assertEquals(4, server.transactions().size());
        assertEquals(500, coins("1"));
    }

    @Test
    public void moreThanTheBalanceIsRefusedEvenUnderTheMinimum() {
        // User 2 holds 40, so 100 is both above the balance and under the minimum of 200. The
        // balance error must be the one shown.
        open("2", "40");
        assertEquals("You Don't have Sufficient Balance", withdraw("100", "ravi@upi", "ravi@upi").getError().toString());
        // Waits so that a request sent despite the error would have reached the server before the
        // transaction count is read.
        idleFor(300);
        assertEquals(4, server.transactions().size());
    }

    @Test
    public void theButtonWaitsForTheReplyAndComesBackAfterARefusal() {
        open("1", "500");
        // The server's balance drops to 250 while the screen still shows 500. The screen's own
        // checks pass, and only the server can refuse.
        server.user("1").addProperty("coin", "250"); // spent since the screen showed 500
        View button = screen.findViewById(R.id.withdrawbtn);
        withdraw("300", "asha@upi", "asha@upi");
        // Straight after the click, before any reply, the button must be disabled to block a
        // second send.
        assertFalse(button.isEnabled());
        idleUntil(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        // The refused request leaves the server's balance at 250, with nothing taken.
        assertEquals(250, coins("1"));
    }
}
