/*
 * Checks the Splash screen with and without a network. With one, it stores the server's settings
 * in the session and moves on to LoginOrRegister. Without one, it only shows a toast, launches
 * nothing and leaves the session untouched.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.norvotia.dehli_satta.activity.LoginOrRegister;
import com.norvotia.dehli_satta.activity.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {

    @Test
    public void loadsTheSettingsIntoTheSessionAndOpensLoginOrRegister() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(LoginOrRegister.class.getName(), next.getComponent().getClassName());
        assertEquals("100", session().getKeyMinDepost());
        assertEquals("10", session().getKeyMinBet());
        assertEquals("marketplay@upi", session().getUpi());
    }

    @Test
    public void withoutNetworkOnlySaysSo() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The minimum deposit stays empty, showing that no settings reached the session.
        assertEquals("", session().getKeyMinDepost());
    }
}
