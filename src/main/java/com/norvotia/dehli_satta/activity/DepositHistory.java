/*
 * Shows the signed-in user's coin history as a list fetched from the server. On create it reads
 * two history flags from SessionManager to choose the request's type value. It then sends one
 * asynchronous request with the stored user id. On success the returned list goes to
 * CoinHistoryAdapter; on an HTTP error status the empty-data card is shown instead.
 */
package com.norvotia.dehli_satta.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Adapter.CoinHistoryAdapter;
import com.norvotia.dehli_satta.Model.DepModel.DepModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositHistory extends AppCompatActivity {
    RecyclerView recyclerView_history;
    /**
     * Card shown in place of the list when the server answers with an error status.
     */
    CardView nodata;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_history);
        viewData();
    }

    private void viewData() {
        sessionManager = new SessionManager(this);
        findViewById(R.id.back).setOnClickListener(view -> {
            DepositHistory.this.finish();
        });
        recyclerView_history = findViewById(R.id.recyclerView_history);
        nodata = findViewById(R.id.nodata);
        // The transaction flag wins when both flags are "1". Only the withdraw flag set sends "2",
        // and neither flag set sends an empty type.
        if(sessionManager.getTransHistory().equalsIgnoreCase("1")){
            checkAndSend("","1");
        }else if(sessionManager.getWithdrawHistory().equalsIgnoreCase("1")){
            checkAndSend("","2");
        }else {
            checkAndSend("","");
        }
    }

    /**
     * utype is empty from every shown caller; ustype carries the history kind. Retrofit delivers
     * the callback on the main thread, so it can touch views directly.
     */
    private void checkAndSend(String utype, String ustype) {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<DepModel> call = apiInterface.getDepo(sessionManager.getUid(),utype,ustype);
            call.enqueue(new Callback<DepModel>() {
                @Override
                public void onResponse(Call<DepModel> call, Response<DepModel> response) {
                    if (response.isSuccessful()){
                        // Visibility is switched both ways, so the screen is correct whatever the
                        // layout's defaults are.
                        nodata.setVisibility(View.GONE);
                        recyclerView_history.setVisibility(View.VISIBLE);
                        CoinHistoryAdapter coinHistoryAdapter = new CoinHistoryAdapter(DepositHistory.this, response.body().getCoinHistoryData());
                        // The layout manager is installed with the adapter so the rows stack
                        // vertically.
                        recyclerView_history.setLayoutManager(new LinearLayoutManager(DepositHistory.this));
                        recyclerView_history.setAdapter(coinHistoryAdapter);
                    }else {
                        Toast.makeText(DepositHistory.this, "Error Code or Message : "+response.code(), Toast.LENGTH_SHORT).show();
                        nodata.setVisibility(View.VISIBLE);
                        recyclerView_history.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<DepModel> call, Throwable t) {
                    Toast.makeText(DepositHistory.this, "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

    }
}
