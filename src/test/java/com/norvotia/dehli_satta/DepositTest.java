/*
 * Drives the deposit screens under Robolectric. AddCash is filled in and submitted through the
 * addCash helper, PaymentRequest is filled field by field, and DepositHistory is read through the
 * history helper, which waits for its list adapter. Each test signs a user in, then checks toasts,
 * field errors, the next started activity, the user's coin balance and the transactions recorded
 * by the test server. The payment outcome comes from EasyUpiPayment's test hook, whose default of
 * FAILURE is restored in a finally block so that a failed assertion cannot leave SUCCESS in place
 * for later tests.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvotia.dehli_satta.Adapter.CoinHistoryAdapter;
import com.norvotia.dehli_satta.Model.DepModel.CoinHistoryData;
import com.norvotia.dehli_satta.activity.AddCash;
import com.norvotia.dehli_satta.activity.DepositHistory;
import com.norvotia.dehli_satta.activity.PaymentRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public class DepositTest extends AppTest {

    /**
     * Builds a fresh AddCash, types the amount and, only when chooseApp is true, ticks the
     * payment-app option before pressing pay. Nothing is idled here, so callers must wait for any
     * asynchronous reply themselves, and they get the screen back to inspect errors and started
     * activities.
     */
    private AddCash addCash(String amount, boolean chooseApp) {
        AddCash screen = Robolectric.buildActivity(AddCash.class).setup().get();
        ((EditText) screen.findViewById(R.id.edstsrs)).setText(amount);
        if (chooseApp) {
            ((RadioButton) screen.findViewById(R.id.app_google_pay)).setChecked(true);
        }
        screen.findViewById(R.id.pay_tv).performClick();
        return screen;
    }

    @Test
    public void addCashFieldChecksSendNothing() {
        signIn("1");
        // An empty amount fails on the field itself. Then 50 is below the minimum of 100 and is
        // reported by toast, and 200 with no payment app chosen is refused as well.
        AddCash screen = addCash("", true);
        assertEquals("Enter Valid Amount", ((EditText) screen.findViewById(R.id.edstsrs)).getError().toString());
        addCash("50", true);
        assertEquals("Enter Minimum Amount100", ShadowToast.getTextOfLatestToast());
        screen = addCash("200", false);
        // The always-true condition only gives pending work a chance to run before the checks
        // below, so a request sent by mistake would show in the count.
        idleUntil(() -> true);
        assertEquals("Select Payment Option", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Four is the number of transactions present before any deposit, so an unchanged count
        // means none of the three attempts reached the server.
        assertEquals(4, server.transactions().size());
    }

    @Test
    public void anUnpaidPaymentCreditsNothing() {
        signIn("1");
        addCash("200", true);
        // With the default FAILURE status the payment ends in a failure toast, the balance stays
        // at the starting 500 and no transaction is added.
        idleUntil(() -> "Payment Status FAILURE".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, coins("1"));
        assertEquals(4, server.transactions().size());
    }

    @Test
    public void aPaidPaymentIsCreditedAndOpensDepositHistory() {
        signIn("1");
        EasyUpiPayment.setReportedStatusForTest(TransactionStatus.SUCCESS);
        try {
            Intent next = nextStarted(addCash("200", true));
            assertEquals(DepositHistory.class.getName(), next.getComponent().getClassName());
        } finally {
            EasyUpiPayment.setReportedStatusForTest(TransactionStatus.FAILURE);
        }
        // 500 at the start plus the 200 paid gives 700. The new transaction is the fifth entry
        // (index 4), with nature 1, which the adapter test shows as a deposit, and the coin amount
        // as a string.
        assertEquals(700, coins("1"));
        JsonObject deposit = server.transactions().get(4);
        assertEquals("1", deposit.get("tr_nature").getAsString());
        assertEquals("200", deposit.get("coin").getAsString());
    }

    @Test
    public void httpErrorsAfterAPaymentAndInTheHistoryAreShown() {
        signIn("1");
        // Switches the server to HTTP error answers, which both the payment flow and
        // DepositHistory report with the 404 toast.
        serverAnswersHttpErrors();
        EasyUpiPayment.setReportedStatusForTest(TransactionStatus.SUCCESS);
        try {
            AddCash screen = addCash("200", true);
            idleUntil(() -> "Error Code or Message : 404".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            EasyUpiPayment.setReportedStatusForTest(TransactionStatus.FAILURE);
        }
        // Clears the toast raised by the payment flow, so the assertion below can only match a
        // toast raised by DepositHistory.
        ShadowToast.reset();
        DepositHistory history = Robolectric.buildActivity(DepositHistory.class).setup().get();
        // DepositHistory falls back to its no-data card after the failed load, and the balance
        // stays 500 because the reported payment was never recorded.
        idleUntil(() -> history.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals("Error Code or Message : 404", ShadowToast.getTextOfLatestToast());
        assertEquals(500, coins("1"));
    }

    @Test
    public void aPaymentRequestWaitsInDepositHistoryWithoutChangingTheBalance() {
        signIn("1");
        PaymentRequest screen = Robolectric.buildActivity(PaymentRequest.class).setup().get();
        assertEquals("marketplay@upi", text(screen, R.id.upi_id));
        assertEquals("Scan and pay to marketplay@upi, then send a payment request.", text(screen, R.id.scanner_details));
        ((EditText) screen.findViewById(R.id.pay_amount)).setText("500");
        ((EditText) screen.findViewById(R.id.pay_reference)).setText("REF77");
        screen.findViewById(R.id.submit_request).performClick();
        // The request is stored as transaction index 4 with status 0 while the balance stays at
        // 500, so the coins are not credited when the request is made.
        Intent next = nextStarted(screen);
        assertEquals(500, coins("1"));
        assertEquals("0", server.transactions().get(4).get("status").getAsString());

        // The intent that PaymentRequest started is reused, so the history opens just as the app
        // opens it. Its top row shows the pending 500 as waiting for approval.
        View top = row(history(next), 0);
        assertEquals(" + 500", text(top, R.id.Txtcoin));
        assertEquals("Waiting for approval", text(top, R.id.extrTx));
    }

    @Test
    public void aPaymentRequestNeedsTheMinimumAndAReference() {
        signIn("1");
        PaymentRequest screen = Robolectric.buildActivity(PaymentRequest.class).setup().get();
        EditText amount = screen.findViewById(R.id.pay_amount);
        EditText reference = screen.findViewById(R.id.pay_reference);
        amount.setText("50");
        reference.setText("REF77");
        screen.findViewById(R.id.submit_request).performClick();
        // 50 fails the minimum of 100 and the empty reference fails next. Neither click starts an
        // activity or adds a transaction.
        assertEquals("Enter Minimum Amount100", amount.getError().toString());
        amount.setText("500");
        reference.setText("");
        screen.findViewById(R.id.submit_request).performClick();
        assertEquals("Enter Payment Reference", reference.getError().toString());
        idleUntil(() -> true);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(4, server.transactions().size());
    }

    @Test
    public void depositHistoryListsTheUsersDeposits() {
        signIn("1");
        RecyclerView list = history(new Intent());
        // The seeded user has exactly one deposit, worth 515.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals(" Deposit ", text(row, R.id.text_title));
        assertEquals(" + 515", text(row, R.id.Txtcoin));
        assertEquals("2026-12-01", text(row, R.id.textView15));
    }

    @Test
    public void eachTransactionKindHasItsTitleAndSign() {
        // Natures 1 to 7 each map to a title. Natures 2 (withdrawal) and 4 (game played) are shown
        // with a minus and the others with a plus. Nature 9, which is none of these, falls back to
        // Other and gets no sign.
        String[] natures = {"1", "2", "3", "4", "5", "6", "7", "9"};
        String[] titles = {" Deposit ", " Withdrawal ", " Bonus ", " Game Played ", " Win Amount ", " Referral ", " Game Commission ", " Other "};
        String[] coins = {" + 10", " - 10", " + 10", " - 10", " + 10", " + 10", " + 10", "10"};
        List<CoinHistoryData> data = new ArrayList<>();
        for (String nature : natures) {
            CoinHistoryData item = new CoinHistoryData();
            item.setTrNature(nature);
            item.setCoin("10");
            item.setDateNTime("2026-12-01 13:05:00");
            item.setCommentsForTransaction("");
            item.setGameId("");
            data.add(item);
        }
        // The adapter is attached to a bare Activity, so only CoinHistoryAdapter's binding is
        // tested, with no screen or server involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CoinHistoryAdapter(activity, data));
        for (int i = 0; i < natures.length; i++) {
            View row = row(list, i);
            assertEquals(titles[i], text(row, R.id.text_title));
            assertEquals(coins[i], text(row, R.id.Txtcoin));
        }
    }

    /**
     * Starts DepositHistory with the given intent and waits until the list has an adapter, so rows
     * can be read.
     */
    private RecyclerView history(Intent intent) {
        DepositHistory screen = Robolectric.buildActivity(DepositHistory.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView_history);
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }
}
