/*
 * Loads the current user's history once, when the view is created, and shows it in a list, or
 * shows a no-data card when the server reports a status other than "1". checkAndSend sends the
 * stored user id and a search string through Retrofit. Its callback decides which of the two views
 * is visible and shows the server message as a toast in both cases.
 */
package com.norvotia.dehli_satta.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Adapter.MarketHistoryAdapter;
import com.norvotia.dehli_satta.Model.HistoryModel.HistoryModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMatchFragment extends Fragment {

    RecyclerView recyclerView;
    CardView nodata;
    SessionManager sessionManager;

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
        View view = inflater.inflate(R.layout.fragment_my_match, container, false);
        // Must exist before checkAndSend, which reads the user id from it.
        sessionManager = new SessionManager(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        nodata = view.findViewById(R.id.nodata);
        // An empty search string is the only value passed here, so the first and only request uses
        // no search filter.
        checkAndSend("");
        return view;
    }

    private void checkAndSend(String searchPass) {

        ApiClient.getRetrofit().create(ApiInterface.class).getHis(sessionManager.getUid(),searchPass).enqueue(new Callback<HistoryModel>() {
            @Override
            public void onResponse(Call<HistoryModel> call, Response<HistoryModel> response) {
                if (getActivity() == null) return; // the screen was left before the reply came
                // A non-2xx reply changes nothing, and both views stay as the layout defines them.
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        nodata.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // A new adapter and layout manager are created for each successful reply
                        // and replace any earlier ones.
                        MarketHistoryAdapter adapter=new MarketHistoryAdapter(getActivity(),response.body().getHistoryData());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);
                    }else {
                        Toast.makeText(getActivity(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        nodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(Call<HistoryModel> call, Throwable t) {
                if (getActivity() == null) return;
                // A network failure shows only a toast; the visibility of the list and the no-data
                // card is left unchanged.
                Toast.makeText(getActivity(), "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }
}
