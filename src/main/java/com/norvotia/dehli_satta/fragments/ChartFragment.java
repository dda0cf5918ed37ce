/*
 * Shows a server-built chart list for one chosen date, with a calendar for picking the date. After
 * the view lookups, setDefaultDate sends today's date, and each later calendar pick sends the
 * picked date. Both go through checkAndSend, which asks the server for the chart of the session's
 * user on that date. The reply decides which views show: status "1" fills the list with a fresh
 * adapter and hides the calendar and the no-data card. Any other status hides the list and shows
 * the no-data card and the calendar.
 */
package com.norvotia.dehli_satta.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvotia.dehli_satta.Adapter.MarketChartAdapter;
import com.norvotia.dehli_satta.Model.ChartModel.ChartModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartFragment extends Fragment {
    /**
     * View fields are filled in onCreateView and read later by the reply callbacks, so no request
     * may start before the lookups are done.
     */
    RecyclerView recyclerView;
    SessionManager sessionManager;
    CardView cardDate;
    TextView date;
    CalendarView datePicker;
    CardView nodata;
    LinearLayout linearLayout6;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        sessionManager = new SessionManager(getActivity());
        recyclerView=view.findViewById(R.id.recyclerView);
        cardDate=view.findViewById(R.id.cardDate);
        date=view.findViewById(R.id.date);
        datePicker=view.findViewById(R.id.datePicker);
        nodata=view.findViewById(R.id.nodata);
        linearLayout6=view.findViewById(R.id.linearLayout6);

        // A tap on this row toggles the calendar between visible and gone. Each server reply also
        // sets the calendar's visibility, which overrides the last toggle.
        linearLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (datePicker.getVisibility()== View.VISIBLE){
                    datePicker.setVisibility(View.GONE);
                }
                else {
                    datePicker.setVisibility(View.VISIBLE);
                }
            }
        });

        // Set default date
        setDefaultDate();

        // Set date change listener
        datePicker.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int year, int month, int day) {
                // CalendarView months are zero-based, hence the +1. Parts are not zero-padded, so
                // month index 2 and day 5 give "-3-5" after the year, not "-03-05".
                String selectedDate = year + "-" + (month + 1) + "-" + day;
                date.setText("Selected Date: " + selectedDate);
                checkAndSend(selectedDate);
            }
        });
        return view;

    }

    /**
     * Must run after date and sessionManager are assigned, because it writes to date and
     * checkAndSend reads the user id from sessionManager.
     */
    private void setDefaultDate() {
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;  // Note: January is 0
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Format the date as year-month-day
        String formattedDate = year + "-" + month + "-" + day;

        // Update UI
        date.setText("Selected Date: " + formattedDate);

        // Uses the same unpadded year-month-day format as the calendar listener, so the first
        // request and later ones look alike to the server.
        checkAndSend(formattedDate);
    }

    /**
     * Builds a new ApiInterface for each call and enqueues the request, so the reply arrives later
     * on a callback and not in this method.
     */
    private void checkAndSend(String formattedDate) {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ChartModel> call = apiInterface.getChart(sessionManager.getUid(),formattedDate);
        call.enqueue(new Callback<ChartModel>() {
            @Override
            public void onResponse(@NonNull Call<ChartModel> call, @NonNull Response<ChartModel> response) {
                if (getActivity() == null) return; // the screen was left before the reply came
                // A non-2xx reply changes nothing on screen, so the views from the last handled
                // reply stay as they are.
                if (response.isSuccessful()) {
                    // Status is compared as text, case-insensitively, against "1".
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        // Logs the chart rows as JSON under the tag "FadeMove".
                        Log.d("FadeMove", "onResponse: "+new Gson().toJson(response.body().getChartData()));
                        nodata.setVisibility(View.GONE);
                        datePicker.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // Each successful reply builds a new adapter and layout manager, so the
                        // list is replaced, not appended to.
                        MarketChartAdapter chartAdapter = new MarketChartAdapter(getActivity(), response.body().getChartData());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(chartAdapter);
                    }else {
                        // Reopens the calendar along with the no-data card, so the user can pick
                        // another date straight away.
                        nodata.setVisibility(View.VISIBLE);
                        datePicker.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ChartModel> call, Throwable t) {
                // Network or conversion failures show the throwable's message in a toast.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
