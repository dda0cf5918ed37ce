/*
 * Builds the home screen: it inflates the layout, wires the wallet, account drawer, WhatsApp and
 * pull-to-refresh controls, then sends three Retrofit requests for markets, banners and the user
 * profile, whose replies fill the screen as they arrive. The market reply is sorted by play status
 * into lists shown in four RecyclerViews. The banner reply feeds an auto-playing pager. The
 * profile reply sets the rounded wallet balance and can open the account-deactivated screen. All
 * three requests run when the view is created and again on each refresh, and every callback
 * returns early once the fragment has no activity.
 */
package com.norvotia.dehli_satta.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.norvotia.dehli_satta.Adapter.Market_all_game_adapter;
import com.norvotia.dehli_satta.Adapter.Market_live_game_adapter;
import com.norvotia.dehli_satta.Adapter.Market_live_game_result_adapter;
import com.norvotia.dehli_satta.Adapter.Market_upcoming_game_adapter;
import com.norvotia.dehli_satta.Adapter.SliderAdapter;
import com.norvotia.dehli_satta.Model.BannerModel.BannerModel;
import com.norvotia.dehli_satta.Model.BannerModel.BannersData;
import com.norvotia.dehli_satta.Model.MarketModel.MarketData;
import com.norvotia.dehli_satta.Model.MarketModel.MarketModel;
import com.norvotia.dehli_satta.Model.ProfileModel.ProfileModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.activity.AccountDeactivate;
import com.norvotia.dehli_satta.activity.Wallet;
import com.norvotia.dehli_satta.autolooppager.AutoLoopPager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeGameFragment extends Fragment {



    /**
     * Reassigned on every call to checkDataServer and checkDataBanner; checkAndSend builds its own
     * ApiInterface and does not touch this field.
     */
    ApiInterface apiInterface;
    RecyclerView recyclerView_all,recyclerView_livegame,recyclerView_upcomming;
    RecyclerView liverecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    SessionManager sessionManager;
    /**
     * wallet receives the rounded coin balance from the profile reply, and callingNumber shows the
     * WhatsApp number kept in the session.
     */
    TextView wallet,whatsapp,callingNumber;
    private AutoLoopPager autoLoopPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);


        // The wallet tile opens the Wallet screen. It is wired here, before initView, but it only
        // needs the inflated view.
        view.findViewById(R.id.lin_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),Wallet.class));
            }
        });
        // initView looks up views in this inflated layout, so it must run after inflate and before
        // the view is returned.
        initView(view);


        return view;
    }

    private void initView(View view) {
        // Created before any request, because checkAndSend reads the user id and callingNumber
        // reads the stored number from it.
        sessionManager=new SessionManager(getActivity());
        // Runs on every view creation, before any banner or market adapter is built.
        Fresco.initialize(getActivity());
        recyclerView_livegame = view.findViewById(R.id.recyclerView_livegame);
        recyclerView_upcomming = view.findViewById(R.id.recyclerView_upcomming);
        liverecyclerView = view.findViewById(R.id.liverecyclerView);
        recyclerView_all = view.findViewById(R.id.recyclerView_all);
        swipeRefreshLayout = view.findViewById(R.id.pullToRefresh);
        wallet = view.findViewById(R.id.wallet);
        whatsapp = view.findViewById(R.id.whatsapp);
        callingNumber = view.findViewById(R.id.callingNumber);
        callingNumber.setText(sessionManager.getWhatsAppNum());
        autoLoopPager = view.findViewById(R.id.viewPager);
        // The drawer belongs to the host activity, not to this fragment's layout, so openDrawer
        // looks it up there.
        view.findViewById(R.id.my_ac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored number and the fixed greeting go to openWhatsAppWithMessage, which
                // encodes only the greeting.
                openWhatsAppWithMessage(sessionManager.getWhatsAppNum(),"Hay Admin");
            }
        });

        // Pull-to-refresh reruns all three requests. The market reply stops the spinner, whatever
        // it holds.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkDataServer();
                checkDataBanner();
                checkAndSend();

            }
        });
        // First load. The three requests run in parallel, so their replies can arrive in any order
        // and each one updates only its own views.
        checkDataServer();
        checkDataBanner();
        checkAndSend();
    }

    /**
     * Does nothing when the fragment is detached, because there is no activity to search for the
     * drawer.
     */
    private void openDrawer() {
        if (getActivity() != null) {
            DrawerLayout drawerLayout = getActivity().findViewById(R.id.drawer_layout);
            drawerLayout.openDrawer(Gravity.START);

        }
    }


    private void checkDataServer() {

        // Each call builds a new service from the shared Retrofit instance and stores it in
        // apiInterface.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.market_results(getActivity().getPackageName()).enqueue(new Callback<MarketModel>() {
            @Override
            public void onResponse(Call<MarketModel> call, Response<MarketModel> response) {
                if (getActivity() == null) return; // the screen was left before the reply came
                swipeRefreshLayout.setRefreshing(false);
                // The server message is shown whenever a body exists, so a successful load also
                // shows a toast.
                if (response.body() != null) {
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                if (response.isSuccessful()){
                    // The status is compared as the string "1", ignoring case. Any other status
                    // shows a long toast with the status and message, and the lists keep their old
                    // contents.
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        showMarkets(response.body().getMarketData());
                    }else { Toast.makeText(getActivity(), "Waring Setting Code: "+response.body().getStatus()+" \n "+response.body().getMessage(), Toast.LENGTH_LONG).show(); }
                }
            }

            @Override
            public void onFailure(Call<MarketModel> call, Throwable t) {
                if (getActivity() == null) return;
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(getActivity(), "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds an api.whatsapp.com send link and opens it with ACTION_VIEW. The message is
     * URL-encoded as UTF-8, so "Hay Admin" becomes "Hay+Admin", while the phone number is inserted
     * unchanged. Any exception, such as no app able to open the link, is caught and only printed.
     */
    public void openWhatsAppWithMessage(String whatsappNo, String message) {
        try {
            // Encode the message for use in the URL
            String url = "https://api.whatsapp.com/send?phone=" + whatsappNo + "&text=" + URLEncoder.encode(message, "UTF-8");

            // Create an intent to open the URL
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            // Start the activity
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkDataBanner() {
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Banners are keyed by this app's package name, the same key the market request uses.
        apiInterface.bannersDat(getActivity().getPackageName()).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        // The banner list is put into the adapter's datas field before the adapter
                        // is attached, so the pager never binds an empty adapter.
                        SliderAdapter sliderAdapter=new SliderAdapter();

                        List<BannersData> bannersData = response.body().getBannersData();


                        // Logs the received banner list as JSON under the "FadeMove" tag.
                        Log.d("FadeMove", "onResponse: "+new Gson().toJson(response.body().getBannersData()));
                        sliderAdapter.datas = bannersData;
                        autoLoopPager.setAdapter(sliderAdapter);
                        autoLoopPager.setAutoPlay(true);
                        autoLoopPager.setIndicatorAnimed(true);
                    }
                }

            }

            @Override
            public void onFailure(Call<BannerModel> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Each call replaces all four adapters with new ones built from marketData, so a refresh
     * redraws every list instead of appending to it.
     */
    public void showMarkets(List<MarketData> marketData) {

        swipeRefreshLayout.setRefreshing(false);

        // The horizontal list gets the full, unfiltered market list, including items whose status
        // matches none of the filters below.
        Market_all_game_adapter adapter=new Market_all_game_adapter(getActivity(),marketData);
        recyclerView_all.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_all.setAdapter(adapter);


        List<MarketData> liveList = new ArrayList<>();
        // The constant is placed first in equals, so an item with a null play status matches no
        // filter and appears only in the full list.
        for (MarketData item : marketData) {
            if ("1".equals(item.getPlayStatus())) {
                liveList.add(item);
            }
        }

        // Statuses "3" and "4" share one list. For example, statuses [1, 3, 2, 4, 5] give live
        // [1], result [3, 4] and upcoming [2], and 5 appears only in the full list. Each filtered
        // list keeps the server order.
        List<MarketData> resultList = new ArrayList<>();
        for (MarketData item : marketData) {
            if ("4".equals(item.getPlayStatus())) {
                resultList.add(item);
            }else if ("3".equals(item.getPlayStatus())) {
                resultList.add(item);
            }
        }

        List<MarketData> upcomingList = new ArrayList<>();
        for (MarketData item : marketData) {
            if ("2".equals(item.getPlayStatus())) {
                upcomingList.add(item);
            }
        }

        Market_live_game_adapter game_adapter=new Market_live_game_adapter(getActivity(),liveList);
        recyclerView_livegame.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_livegame.setAdapter(game_adapter);


        Market_live_game_result_adapter  live_game_result_adapter=new Market_live_game_result_adapter(getActivity(),resultList);
        liverecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liverecyclerView.setAdapter(live_game_result_adapter);


        Market_upcoming_game_adapter  upcoming_game_adapter=new Market_upcoming_game_adapter(getActivity(),upcomingList);
        // Upcoming markets are laid out in a two-column grid, while the live and result lists are
        // vertical.
        recyclerView_upcomming.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView_upcomming.setAdapter(upcoming_game_adapter);
    }

    /**
     * Requests the profile for the user id in the session. It sets the balance and checks the
     * account status on each load and refresh.
     */
    private void checkAndSend() {

        ApiClient.getRetrofit().create(ApiInterface.class).getUser(sessionManager.getUid()).enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("1")) {

                        // The coin value arrives as a string and is parsed, then rounded to a
                        // whole number. For example, "1234.5" becomes 1235 and is shown as "₹
                        // 1235".
                        int count = (int) Math.round(Double.parseDouble(response.body().getUserData().getCoin()));
                        wallet.setText("₹ "+String.valueOf(count));


                        // The three status checks are separate, but they compare against different
                        // values, so at most one of them starts AccountDeactivate, passing the
                        // matched status as the STATUS extra.
                        if (response.body().getUserData().getStatusUser().equalsIgnoreCase("2")) {
                            Intent intent = new Intent(getActivity(), AccountDeactivate.class);
                            intent.putExtra("STATUS", "2");
                            startActivity(intent);
                        }


                        if (response.body().getUserData().getStatusUser().equalsIgnoreCase("3")) {
                            Intent intent = new Intent(getActivity(), AccountDeactivate.class);
                            intent.putExtra("STATUS", "3");
                            startActivity(intent);
                        }


                        if (response.body().getUserData().getStatusUser().equalsIgnoreCase("4")) {
                            Intent intent = new Intent(getActivity(), AccountDeactivate.class);
                            intent.putExtra("STATUS", "4");
                            startActivity(intent);
                        }


                    }else { Toast.makeText(getActivity(), ""+response.body().getStatus(), Toast.LENGTH_SHORT).show(); }
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
