package com.norvotia.dehli_satta;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.activity.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.ApiStubServer;

/**
 * Runs each test against the stand-in server, started on a free port with the seed data, which
 * api.base_url points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiStubServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, so runs do not clash over a fixed one.
        server = ApiStubServer.start(0, "stubs/server/seed.json");
        System.setProperty("api.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so a later test does not reach a stopped server.
        System.clearProperty("api.base_url");
    }

    /** Idles the main looper, where the replies are handled, until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before checking, so replies already posted are handled first; fails after 10
            // s.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for the given time, while replies come in. */
    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Points the app at a base where every call answers HTTP 404. */
    protected void serverAnswersHttpErrors() {
        // Takes effect on the next call, since ApiClient rebuilds on a changed base.
        System.setProperty("api.base_url", server.baseUrl() + "gone/");
    }

    /** Waits for the activity to start another one, and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it read, because getNextStartedActivity
        // removes it from the queue.
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Loads the settings through Splash, then stores the user's login as Login does. */
    protected void signIn(String uid) {
        nextStarted(Robolectric.buildActivity(Splash.class).setup().get());
        SessionManager session = session();
        session.setUid(uid);
        // Taken from the server's seed user, so the session matches what the server holds.
        session.setuNAME(server.user(uid).get("name").getAsString());
        session.setUemail(server.user(uid).get("email").getAsString());
        session.setStsUser(server.user(uid).get("status_user").getAsString());
        session.setIsLogin("YES");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The row of the list at the position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder outside the list's layout, so any position can be read, on screen or not.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    protected int coins(String uid) {
        // Parsed as a double, then truncated: "150.7" gives 150.
        return (int) Double.parseDouble(server.user(uid).get("coin").getAsString());
    }
}
