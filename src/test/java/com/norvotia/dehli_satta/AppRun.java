package com.norvotia.dehli_satta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotia.dehli_satta.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Example, run by name (mvn -q test -Dtest=AppRun): the host's part of starting the app. It starts
 * Splash against api.base_url (default: the stand-in server on 127.0.0.1:8080), idles the main
 * looper while replies come in, starts each activity the app asks for in turn and prints each
 * screen's name, texts and last toast, until the app waits for input.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        // An api.base_url given on the command line wins over the local default.
        if (System.getProperty("api.base_url") == null) {
            System.setProperty("api.base_url", "http://127.0.0.1:8080/");
        }
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        while (true) {
            Intent next = null;
            // Up to 150 rounds of 20 ms, about 3 s, for the screen to start another activity; none
            // means it waits for input.
            for (int i = 0; i < 150 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            if (next == null) {
                return;
            }
            // Built with the full intent, not only its class, so the next screen gets its extras.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
    }

    private static void print(View view) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
