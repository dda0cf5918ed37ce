/*
 * Checks that the Wallet activity and the wallet tab of MainActivity show the same figures for
 * user 1 and that their four buttons open the same screens. showsAndOpens holds the shared checks.
 * It takes the activity on which launches are recorded, because the tab's clicks launch through
 * its host MainActivity.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvotia.dehli_satta.activity.AddCash;
import com.norvotia.dehli_satta.activity.DepositHistory;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.activity.PaymentRequest;
import com.norvotia.dehli_satta.activity.Wallet;
import com.norvotia.dehli_satta.activity.WithdrwCash;
import com.norvotia.dehli_satta.fragments.WalletFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTest extends AppTest {

    @Test
    public void walletScreenAndTabShowTheMoneyAndOpenTheWalletScreens() {
        signIn("1");
        Wallet wallet = Robolectric.buildActivity(Wallet.class).setup().get();
        View root = wallet.getWindow().getDecorView();
        showsAndOpens(wallet, root);
        // The back button must finish the Wallet screen before the tab half of the test runs.
        root.findViewById(R.id.back).performClick();
        assertTrue(wallet.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomnavigationbar)).setSelectedItemId(R.id.mWallet);
        // Waits until the wallet fragment is actually in nav_host, since its view can only be
        // searched after that.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof WalletFragment);
        showsAndOpens(main, main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getView());
    }

    private static void showsAndOpens(Activity activity, View root) {
        // The balance loads asynchronously, so the test waits for it before reading the bonus and
        // commission beside it.
        idleUntil(() -> text(root, R.id.amount).equals("₹ 500"));
        assertEquals("₹ 25", text(root, R.id.bonus));
        assertEquals("1", text(root, R.id.commission));
        int[] buttons = {R.id.addcash, R.id.addcash_request, R.id.btn_withdrawcash, R.id.btn_deposit_history};
        Class<?>[] screens = {AddCash.class, PaymentRequest.class, WithdrwCash.class, DepositHistory.class};
        // Buttons and screens pair by index. Each click's launch is taken off the queue before the
        // next click.
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }
}
