/*
 * Tests the home and markets tabs of the main screen, plus the time formatter that NewHomeFragment
 * and Market_live_game_adapter both expose. The home test waits for the wallet, the latest result
 * and the recent-results list before reading the notices and the user's details. The markets tests
 * load one screen through loadedMarkets and then check several things: how markets are split by
 * play status, opening a live game, the banner pager looping by itself, and a forced refresh after
 * the user's balance and status change on the server.
 */
package com.norvotia.dehli_satta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvotia.dehli_satta.Adapter.Market_live_game_adapter;
import com.norvotia.dehli_satta.activity.AccountDeactivate;
import com.norvotia.dehli_satta.activity.GameScreen;
import com.norvotia.dehli_satta.autolooppager.AutoLoopPager;
import com.norvotia.dehli_satta.fragments.NewHomeFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class HomeTabsTest extends TabTest {

    @Test
    public void homeShowsNoticesBalanceLastAndRecentResults() {
        View home = tab("1", R.id.mnewHome);
        RecyclerView recent = home.findViewById(R.id.recentresults);
        // The wallet, the latest result and the recent list fill in separately, so the wait covers
        // all three before any check.
        idleUntil(() -> text(home, R.id.wallet).equals("₹ 500") && !text(home, R.id.mNameNdResult).isEmpty()
                && recent.getAdapter() != null);
        assertEquals("Welcome to Market Play.", text(home, R.id.marq1));
        assertEquals("Minimum deposit is 100, minimum withdrawal is 200.", text(home, R.id.marq2));
        assertEquals("Results are published after each market closes.", text(home, R.id.marq3));
        assertEquals(" ( Asha Verma ) ", text(home, R.id.uName));
        assertEquals("Rs. 500", text(home, R.id.wbalnce));
        assertEquals("Gali \n47", text(home, R.id.mNameNdResult));
        assertEquals("11:30 PM \n2026-12-02", text(home, R.id.rEsultPubTimeNdDate));
        assertEquals(List.of("Gali"), rows(recent, R.id.mname));
        assertEquals(List.of("47"), rows(recent, R.id.resultNum));
        assertEquals(List.of("2026-12-02 23:30:00"), rows(recent, R.id.respubtime));
    }

    @Test
    public void timesTurnToTwelveHourFormAndUnparseableGivesNull() {
        // Input in 24-hour form becomes 12-hour text with AM or PM, so 00:30 maps to 12:30 AM.
        // Text that does not parse returns null instead of throwing.
        assertEquals("02:05 PM", NewHomeFragment.convertTimeFormat("14:05"));
        assertEquals("12:30 AM", NewHomeFragment.convertTimeFormat("00:30"));
        assertNull(NewHomeFragment.convertTimeFormat("later"));
        assertEquals("02:05 PM", Market_live_game_adapter.convertTimeFormat("14:05"));
        assertNull(Market_live_game_adapter.convertTimeFormat("later"));
    }

    private View loadedMarkets(String uid) {
        View markets = tab(uid, R.id.mHome);
        RecyclerView all = markets.findViewById(R.id.recyclerView_all);
        AutoLoopPager pager = markets.findViewById(R.id.viewPager);
        // The tab counts as loaded only once the full list, the banner pager and the wallet have
        // all been filled.
        idleUntil(() -> all.getAdapter() != null && pager.getAdapter() != null && !text(markets, R.id.wallet).isEmpty());
        return markets;
    }

    @Test
    public void marketsAreSplitByPlayStatusAndALiveOneOpensTheGame() {
        View markets = loadedMarkets("1");
        assertEquals("₹ 500", text(markets, R.id.wallet));
        RecyclerView live = markets.findViewById(R.id.recyclerView_livegame);
        // Two markets are open for play, two are in the second list and one is upcoming. In the
        // full list, open markets show Play, markets without a result show **, and the last market
        // shows its result.
        assertEquals(Arrays.asList("Delhi Bazar", "Shri Ganesh"), rows(live, R.id.mName));
        assertEquals(Arrays.asList("08:00 AM", "09:00 AM"), rows(live, R.id.mrOpenTime));
        assertEquals(Arrays.asList("Ghaziabad", "Gali"), rows(markets.findViewById(R.id.liverecyclerView), R.id.textView2));
        assertEquals(List.of("Faridabad"), rows(markets.findViewById(R.id.recyclerView_upcomming), R.id.categoryname));
        RecyclerView all = markets.findViewById(R.id.recyclerView_all);
        assertEquals(Arrays.asList("Delhi Bazar", "Shri Ganesh", "Faridabad", "Ghaziabad", "Gali"), rows(all, R.id.tx));
        assertEquals(Arrays.asList("Play", "Play", "**", "**", "47"), rows(all, R.id.txt));

        // Lays the list out so that row 1 has a holder to click.
        live.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        live.layout(0, 0, 1080, 1920);
        live.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent game = nextStarted(main);
        assertEquals(GameScreen.class.getName(), game.getComponent().getClassName());
        // Clicking the second live market passes its id 2 both as the MID extra and into the
        // session.
        assertEquals("2", game.getStringExtra("MID"));
        assertEquals("2", session().getMid());
    }

    @Test
    public void bannerPagerHasAPageEachAndLoopsByItself() {
        AutoLoopPager pager = loadedMarkets("1").findViewById(R.id.viewPager);
        // There are three banner pages. The current item advances every 3 seconds and wraps from
        // the last page back to 0.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        for (int expected : new int[] {1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(expected, pager.getCurrentItem());
        }
    }

    @Test
    public void pullToRefreshReloadsAndABlockedStatusLeadsToAccountDeactivate() {
        View markets = loadedMarkets("1");
        SwipeRefreshLayout refresh = markets.findViewById(R.id.pullToRefresh);
        RecyclerView all = markets.findViewById(R.id.recyclerView_all);
        AutoLoopPager pager = markets.findViewById(R.id.viewPager);
        Object oldMarkets = all.getAdapter();
        Object oldBanners = pager.getAdapter();
        // The stored user is changed before the refresh so the reload can be told apart from the
        // first load. The wallet must then read 300, and status 4 must send the user to
        // AccountDeactivate.
        server.user("1").addProperty("coin", "300");
        server.user("1").addProperty("status_user", "4");
        refresh.setRefreshing(true);
        // Calls the layout's listener directly, as a swipe would, because setRefreshing alone does
        // not notify it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        idleUntil(() -> !refresh.isRefreshing() && text(markets, R.id.wallet).equals("₹ 300")
                && pager.getAdapter() != oldBanners);
        // The full list got a new adapter object, so the refresh rebuilt it rather than updating
        // it in place.
        assertNotSame(oldMarkets, all.getAdapter());
        Intent next = nextStarted(main);
        assertEquals(AccountDeactivate.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("STATUS"));
        assertFalse(refresh.isRefreshing());
    }
}
