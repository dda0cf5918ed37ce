/*
 * Opens each information screen on its own and checks its title. The title must be the first child
 * of the first child of the content view. A layout that moves its title elsewhere breaks the cast
 * or the text comparison.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotia.dehli_satta.activity.Chart;
import com.norvotia.dehli_satta.activity.CompnyTrust;
import com.norvotia.dehli_satta.activity.GameHistory;
import com.norvotia.dehli_satta.activity.HowToPlay;
import com.norvotia.dehli_satta.activity.NotificationView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** AccountDeactivate is opened in LoginOrRegisterTest. */
public class ScreensTest extends AppTest {

    @Test
    public void infoScreensOpenWithTheirTitles() {
        Object[][] screens = {{CompnyTrust.class, "About us"}, {HowToPlay.class, "How to play"},
                {Chart.class, "Charts"}, {GameHistory.class, "Game history"}, {NotificationView.class, "Notifications"}};
        for (Object[] s : screens) {
            // The class comes out of an untyped Object table, hence the unchecked cast to an
            // Activity class.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            assertEquals(s[1], title.getText().toString());
        }
    }
}
