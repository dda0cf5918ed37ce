package com.norvotia.dehli_satta;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvotia.dehli_satta.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Opens a tab of MainActivity for a signed-in user, and reads list rows. */
public abstract class TabTest extends AppTest {
    /**
     * The activity opened by the latest start().
     */
    protected MainActivity main;

    protected MainActivity start(String uid) {
        signIn(uid);
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens MainActivity for the user, selects the tab and returns the view of the fragment it
     * shows.
     */
    protected View tab(String uid, int tabId) {
        start(uid);
        ((BottomNavigationView) main.findViewById(R.id.bottomnavigationbar)).setSelectedItemId(tabId);
        // Lets the fragment transaction commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return shown.getView();
    }

    /** Calls the listener the app set on the picker, as a day tap does (Robolectric has no CalendarView shadow). */
    protected static void pickDay(CalendarView picker, int year, int month, int day) {
        // Reads private framework fields, so it depends on the names mDelegate and
        // mOnDateChangeListener.
        Object delegate = ReflectionHelpers.getField(picker, "mDelegate");
        ReflectionHelpers.<CalendarView.OnDateChangeListener>getField(delegate, "mOnDateChangeListener")
                .onSelectedDayChange(picker, year, month, day);
    }

    /** The text each row of the list shows in the view with the given id. */
    protected static List<String> rows(RecyclerView list, int id) {
        // One entry per adapter item, in adapter order.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }
}
