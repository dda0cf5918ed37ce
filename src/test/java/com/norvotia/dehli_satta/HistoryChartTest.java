/*
 * Checks the bet history and result chart tabs of the main screen for a signed-in user, waiting
 * for each list to load before reading its rows. History rows show a status, coins and a title for
 * each bet, and an empty history hides the list in favour of the no-data card. The chart starts
 * empty for today and fills with every market's result once a day is picked on the calendar.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

public class HistoryChartTest extends TabTest {

    @Test
    public void historyShowsWaitingLostAndWonBets() {
        View history = tab("1", R.id.mMatch);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, history.findViewById(R.id.nodata).getVisibility());
        // The rows follow the seeded bets in order: a pending one, a lost one and a won one paying
        // 900.
        assertEquals(Arrays.asList("Wait For Result", "Batter Luck Next Time", "Congratulations Your Number Won"),
                rows(list, R.id.button2));
        assertEquals(Arrays.asList("10", "20", "900"), rows(list, R.id.Txtcoin));
        assertEquals("Gali Jodi Game \n Played Number : 47", rows(list, R.id.text_title).get(2));
    }

    @Test
    public void historyWithoutBetsShowsTheNoDataCard() {
        View history = tab("2", R.id.mMatch);
        idleUntil(() -> history.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void chartOfTodayIsEmptyAndAPickedDateShowsEveryMarket() {
        View chart = tab("1", R.id.mChart);
        View nodata = chart.findViewById(R.id.nodata);
        CalendarView picker = chart.findViewById(R.id.datePicker);
        RecyclerView list = chart.findViewById(R.id.recyclerView);
        idleUntil(() -> nodata.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // The 11 passed here appears as month 12 in the label below, so the month argument is
        // zero-based, and the day is not zero-padded.
        pickDay(picker, 2026, 11, 1);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("Selected Date: 2026-12-1", text(chart, R.id.date));
        assertEquals(Arrays.asList("Delhi Bazar", "Shri Ganesh", "Faridabad", "Ghaziabad", "Gali"), rows(list, R.id.textView2));
        // Markets with no result on that day show ** in place of a number.
        assertEquals(Arrays.asList("12", "58", "**", "**", "90"), rows(list, R.id.number));
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(View.GONE, nodata.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
