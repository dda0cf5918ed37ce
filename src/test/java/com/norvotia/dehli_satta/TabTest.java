package com.norvotia.dehli_satta;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvotia.dehli_satta.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Opens a tab of MainActivity for a signed-in user, and reads list rows. */
public abstract class TabTest extends AppTest {
    protected MainActivity main;

    protected MainActivity start(String uid) {
        signIn(uid);
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected View tab(String uid, int tabId) {
        start(uid);
        ((BottomNavigationView) main.findViewById(R.id.bottomnavigationbar)).setSelectedItemId(tabId);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return shown.getView();
    }

    /** The text each row of the list shows in the view with the given id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static List<String> rows(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
