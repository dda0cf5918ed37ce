/*
 * Follows the drawer's share item from MainActivity to ReferralActivity for user 1. It then checks
 * the shown code and counts, copying to the clipboard, and the share chooser. The referral screen
 * is built from the intent MainActivity recorded, so it gets the same extras a real launch would
 * carry.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.activity.ReferralActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReferralTest extends AppTest {

    @Test
    public void drawerShareOpensTheCodeWhichCanBeCopiedAndShared() {
        signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.share, 0);
        Intent next = nextStarted(main);
        assertEquals(ReferralActivity.class.getName(), next.getComponent().getClassName());

        ReferralActivity screen = Robolectric.buildActivity(ReferralActivity.class, next).setup().get();
        TextView code = screen.findViewById(R.id.myrefercode);
        // The code arrives asynchronously from the server, so the test idles until it shows before
        // reading the amount and count fields.
        idleUntil(() -> code.getText().toString().equals("DSASHA01"));
        assertEquals("25", text(screen, R.id.amount));
        assertEquals("1", text(screen, R.id.sdgg));

        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DSASHA01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.exchangecommissiondsand_bdtn).performClick();
        // Sharing goes through a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Join Market Play with my referral code and get a bonus."));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.norvotia.dehli_satta"));
    }
}
