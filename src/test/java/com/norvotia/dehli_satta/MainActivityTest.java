/*
 * Drives MainActivity under Robolectric for signed-in users from the shared test data. It checks
 * the drawer header and items, the bottom tabs, the low-balance alert, and screens that are
 * destroyed before their server replies arrive. Each test goes through start from TabTest, which
 * signs the user in and keeps the built activity in main. Navigation is checked by reading the
 * intents main records rather than running the launched screens. The main looper is idled by hand
 * so queued work has run before each assertion.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.norvotia.dehli_satta.activity.CompnyTrust;
import com.norvotia.dehli_satta.activity.DepositHistory;
import com.norvotia.dehli_satta.activity.LoginOrRegister;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.activity.PaymentRequest;
import com.norvotia.dehli_satta.activity.ReferralActivity;
import com.norvotia.dehli_satta.fragments.ChartFragment;
import com.norvotia.dehli_satta.fragments.HomeGameFragment;
import com.norvotia.dehli_satta.fragments.MyMatchFragment;
import com.norvotia.dehli_satta.fragments.NewHomeFragment;
import com.norvotia.dehli_satta.fragments.WalletFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends TabTest {

    /**
     * Class name of the intent nextStarted gives for main. Each drawer or alert check reads it
     * right after its click, so launches are matched one to one in order.
     */
    private String started() {
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void drawerShowsTheUserAndItsItemsLeadWhereTheyShould() throws Exception {
        start("1");
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Asha Verma", text(nav.getHeaderView(0), R.id.name_nav));
        assertEquals("asha@example.com", text(nav.getHeaderView(0), R.id.email_nav));
        // Items are fired straight through the drawer menu without opening the drawer. The launch
        // each one records is read before the next item is fired.
        nav.getMenu().performIdentifierAction(R.id.transaction, 0);
        assertEquals(DepositHistory.class.getName(), started());
        nav.getMenu().performIdentifierAction(R.id.share, 0);
        assertEquals(ReferralActivity.class.getName(), started());
        nav.getMenu().performIdentifierAction(R.id.company, 0);
        assertEquals(CompnyTrust.class.getName(), started());
        // a balance of 500 brings no alert
        idleUntil(() -> text(main.getWindow().getDecorView(), R.id.wallet).equals("₹ 500"));
        // An alert would be posted after the balance text updates. So the test waits a little,
        // idles the looper again, and only then checks that no dialog appeared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        Intent out = nextStarted(main);
        assertEquals(LoginOrRegister.class.getName(), out.getComponent().getClassName());
        // Only these two bits are compared, masked out of the intent's flags, so any other flag
        // the app adds can't fail the check.
        int clearsTheTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearsTheTask, out.getFlags() & clearsTheTask);
        // Logout must also empty the stored uid and login flag, not just move to another screen.
        assertEquals("", session().getUid());
        assertEquals("", session().getIsLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachTabReplacesTheFragmentInNavHost() {
        start("1");
        BottomNavigationView bar = main.findViewById(R.id.bottomnavigationbar);
        assertEquals(5, bar.getMenu().size());
        // Before any tab is chosen, the host already shows NewHomeFragment.
        assertTrue(shown() instanceof NewHomeFragment);
        // The two arrays pair by index: each tab id with the fragment class it must put in
        // nav_host.
        int[] tabs = {R.id.mHome, R.id.mMatch, R.id.mWallet, R.id.mChart, R.id.mnewHome};
        Class<?>[] fragments = {HomeGameFragment.class, MyMatchFragment.class, WalletFragment.class,
                ChartFragment.class, NewHomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            // Fragment transactions are committed through the main looper, so it is idled before
            // the shown fragment is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], shown().getClass());
            // A single fragment in the manager after each switch shows the tab replaced the old
            // one rather than adding beside it.
            assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        }
    }

    /** The server holds its replies until each screen is gone; they must then crash nothing. */
    @Test
    public void screensLeftBeforeTheirRepliesCrashNothing() {
        // Signs in once so MainActivity can be built; the loop then swaps the uid in the session
        // for each pass.
        signIn("3");
        // a blocked user, whom a profile reply sends to AccountDeactivate, then one the server doesn't know
        for (String uid : new String[] {"3", "9"}) {
            session().setUid(uid);
            // While this lock is held, the server can't answer the requests the screens below
            // send, because its request handling synchronizes on the same object. Every reply
            // therefore arrives only after the screens are destroyed.
            synchronized (server) {
                for (int tab : new int[] {R.id.mnewHome, R.id.mHome, R.id.mMatch, R.id.mWallet, R.id.mChart}) {
                    ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
                    ((BottomNavigationView) left.get().findViewById(R.id.bottomnavigationbar)).setSelectedItemId(tab);
                    shadowOf(Looper.getMainLooper()).idle();
                    // On the chart tab, picking a day puts its date request in flight as well.
                    if (tab == R.id.mChart) {
                        pickDay(left.get().findViewById(R.id.datePicker), 2026, 11, 1);
                    }
                    // The screen is torn down while the server is still blocked, so its pending
                    // reply has no live screen to land on.
                    left.pause().stop().destroy();
                }
                Robolectric.buildActivity(ReferralActivity.class).setup().pause().stop().destroy();
            }
            // Once the lock is released, this gives the held replies time to arrive and run their
            // callbacks. A crash in any of them fails the test.
            idleFor(1500);
        }
    }

    /**
     * The fragment currently in the nav_host container, which is the one the bottom bar last
     * chose.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    @Test
    public void lowBalanceAlertOffersPaymentRequest() {
        // User 2's balance is low, so the wallet alert opens on its own once the balance loads,
        // with no action from the test.
        start("2");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is found by the AppCompat alert layout's alertTitle id.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Wallet Alert !", title.getText().toString());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(PaymentRequest.class.getName(), started());
    }
}
