/*
 * Exercises GameScreen and its three bet games. Jodi takes a number from a grid and its coins in a
 * dialog, Haruf takes coins in per-digit fields, and Crossing expands the digits of a number into
 * pairs. Helpers open the screen on market 1 for a signed-in user, drive clicks and typing, and
 * idle the main looper after each click so that fragment swaps and dialogs settle before any
 * check. Each game ends in placedAndBackHome, which places the board and compares the server's
 * recorded bets on market 1 and the remaining balance with the expected values.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.activity.GameScreen;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.fragments.CrossingFragment;
import com.norvotia.dehli_satta.fragments.HarufFragment;
import com.norvotia.dehli_satta.fragments.JodiFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class GameScreenTest extends AppTest {
    /**
     * Kept so that a test can drive the activity through pause, stop and destroy while a server
     * reply is still outstanding.
     */
    private ActivityController<GameScreen> controller;
    private GameScreen screen;

    /**
     * Signs in, stores market id 1 in the session and passes the same id as the MID extra before
     * building and idling the screen.
     */
    private void open(String uid) {
        signIn(uid);
        session().setMid("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameScreen.class).putExtra("MID", "1");
        controller = Robolectric.buildActivity(GameScreen.class, intent).setup();
        screen = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return text(screen, id);
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 20000 size. The height is enough to bind
     * rows far down the grid, such as position 56. Without a layout,
     * findViewHolderForAdapterPosition has no holder to return.
     */
    private View row(int listId, int position) {
        RecyclerView rv = screen.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Fragment game() {
        return screen.getSupportFragmentManager().findFragmentById(R.id.game_container);
    }

    /**
     * Clicks the Jodi grid row at this position and returns the dialog it opens. Position 12 shows
     * number 12 in that dialog.
     */
    private Dialog dialogOf(int number) {
        row(R.id.recyclerView_history, number).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void submit(Dialog dialog, String amount) {
        ((TextView) dialog.findViewById(R.id.entertheamount)).setText(amount);
        dialog.findViewById(R.id.button4).performClick();
        idle();
    }

    /** The bets on market 1 as "category:number:coins". */
    private List<String> placed() {
        // Bets on other markets are dropped. The list keeps the server's order, which the
        // assertions compare exactly.
        return server.bets().stream().filter(b -> b.get("m_id").getAsString().equals("1"))
                .map(b -> b.get("game_typ").getAsString() + ":" + b.get("pl_num").getAsString()
                        + ":" + b.get("pl_coin").getAsString())
                .collect(Collectors.toList());
    }

    /**
     * Places the board, expects MainActivity to open next, then checks the exact bets sent and the
     * user's remaining coins.
     */
    private void placedAndBackHome(String uid, int coins, String... bets) {
        click(R.id.place_a_bet);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals(Arrays.asList(bets), placed());
        assertEquals(coins, coins(uid));
    }

    @Test
    public void opensOnJodiAndSwapsGames() {
        open("1");
        assertTrue(game() instanceof JodiFragment);
        click(R.id.btn_haruf);
        assertTrue(game() instanceof HarufFragment);
        click(R.id.btn_crossing);
        assertTrue(game() instanceof CrossingFragment);
        click(R.id.btn_jodi);
        assertTrue(game() instanceof JodiFragment);
    }

    @Test
    public void jodiChecksAmountsTotalsRemovesAndPlaces() {
        open("1");
        Dialog dialog = dialogOf(12);
        assertEquals("12", ((TextView) dialog.findViewById(R.id.betnum)).getText().toString());
        // Three amounts are rejected in turn: an empty one, one below 10, and one too large to be
        // valid. The dialog stays open and no total is shown.
        submit(dialog, "");
        assertEquals("Please enter Amount First", ShadowToast.getTextOfLatestToast());
        submit(dialog, "9");
        assertEquals("Please enter Minimum 10 Coins for play this number", ShadowToast.getTextOfLatestToast());
        submit(dialog, "99999999999");
        assertEquals("Please enter a valid Amount", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", text(R.id.total_amount));
        // A valid amount closes the dialog. After 20, 30 and 15 the total reads 65.
        submit(dialog, "20");
        assertFalse(dialog.isShowing());
        submit(dialogOf(34), "30");
        submit(dialogOf(7), "15");
        assertEquals("65", text(R.id.total_amount));
        // Reopening number 7 shows its stored 15. Removing it drops the total to 50, so only 20
        // and 30 are sent and the starting 500 falls to 450.
        dialog = dialogOf(7);
        assertEquals("15", ((TextView) dialog.findViewById(R.id.entertheamount)).getText().toString());
        dialog.findViewById(R.id.removeItemButton).performClick();
        idle();
        assertEquals("50", text(R.id.total_amount));
        placedAndBackHome("1", 450, "1:12:20", "1:34:30");
    }

    @Test
    public void jodiSendsAndChargesOnlyTheBetsLeftOnTheBoard() {
        open("1");
        // Lowering the minimum to 1 lets a 1-coin bet in. Removing that bet must still leave all
        // 100 grid rows in place.
        session().setKeyMinBet("1");
        submit(dialogOf(12), "1");
        dialogOf(12).findViewById(R.id.removeItemButton).performClick();
        idle();
        assertEquals(100, ((RecyclerView) screen.findViewById(R.id.recyclerView_history)).getAdapter().getItemCount());
        submit(dialogOf(34), "20");
        submit(dialogOf(56), "30");
        session().setKeyMinBet("25"); // the 20 on 34 is now below the minimum
        // The bet on 34 is dropped, so only the 30 on 56 is sent and charged: 500 minus 30 leaves
        // 470.
        placedAndBackHome("1", 470, "1:56:30");
    }

    @Test
    public void harufTotalsTheFieldsAndPlacesThem() {
        open("1");
        click(R.id.btn_haruf);
        // An amount too large to be valid leaves the total empty after checkout.
        type(R.id.aa3, "99999999999");
        click(R.id.checkout);
        assertEquals("", text(R.id.total_amount));
        type(R.id.aa3, "10");
        type(R.id.aa7, "20");
        type(R.id.bb0, "15");
        click(R.id.checkout);
        assertEquals("45", text(R.id.total_amount));
        // 10 + 20 + 15 = 45. The aa fields go out as category 2 and the bb field as category 3,
        // with the field's digit as the number, and 500 minus 45 leaves 455.
        placedAndBackHome("1", 455, "2:3:10", "2:7:20", "3:0:15");
    }

    @Test
    public void crossingExpandsDigitsRemovesARowAndPlaces() {
        open("1");
        click(R.id.btn_crossing);
        // Number 12 at price 10 expands to every pairing of its digits (11, 12, 21 and 22) at 10
        // coins each, 40 in all.
        type(R.id.crossing_number, "12");
        type(R.id.crossing_into_price, "10");
        click(R.id.save_bdtn);
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        assertEquals(4, rv.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View row = row(R.id.recyclerView, i);
            String shown = text(row, R.id.combinationTextView) + ":" + text(row, R.id.totalCoinsTextView);
            assertEquals(new String[] {"11:10", "12:10", "21:10", "22:10"}[i], shown);
        }
        assertEquals("40", text(R.id.total_amount));
        // Removing row 2, which is 21, leaves three rows and a total of 30. They go out as
        // category 1 bets, leaving 470.
        row(R.id.recyclerView, 2).findViewById(R.id.removeItemButton).performClick();
        idle();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("30", text(R.id.total_amount));
        placedAndBackHome("1", 470, "1:11:10", "1:12:10", "1:22:10");
    }

    @Test
    public void leavingBeforeTheBetsReplyCrashesNothing() {
        // Runs Haruf and then Crossing, each on a freshly opened screen.
        for (int game : new int[] {R.id.btn_haruf, R.id.btn_crossing}) {
            open("1");
            click(game);
            type(game == R.id.btn_haruf ? R.id.aa3 : R.id.crossing_number, "1");
            if (game == R.id.btn_crossing) {
                type(R.id.crossing_into_price, "10");
            }
            click(game == R.id.btn_haruf ? R.id.checkout : R.id.save_bdtn);
            synchronized (server) { // the server answers only once the screen is gone
                click(R.id.place_a_bet);
                // Inside the block the bet is sent and the screen is destroyed before the server
                // can answer. The loop finishing without a crash is the check.
                controller.pause().stop().destroy();
            }
            idleFor(500);
        }
        // Both bets still reach the server: Haruf digit 3 with 1 coin, and the crossing of 1,
        // which expands to the single pair 11, with 10 coins.
        assertEquals(Arrays.asList("2:3:1", "1:11:10"), placed());
    }

    @Test
    public void aBetOverTheBalanceIsRefusedWithTheServersMessage() {
        // User 2 holds 40 coins, so a 50-coin Jodi bet is refused, and a crossing of 12 at 20 (80
        // in all) is refused as well.
        open("2");
        submit(dialogOf(12), "50");
        click(R.id.place_a_bet);
        idleUntil(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.btn_crossing);
        type(R.id.crossing_number, "12");
        type(R.id.crossing_into_price, "20");
        click(R.id.save_bdtn);
        // Clears the first refusal toast, so the second wait can only be met by a new toast.
        ShadowToast.reset();
        click(R.id.place_a_bet);
        idleUntil(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(placed().isEmpty());
        // Nothing was placed and the balance is still 40.
        assertEquals(40, coins("2"));
    }
}
