/*
 * Wallet screen that shows the user's balance, bonus and referral count, and links to the deposit,
 * payment-request, withdrawal and history screens. viewData binds the views and click handlers
 * once. checkAndSend fetches the profile by the session's user id and fills the three text views.
 * onResume repeats that fetch, so the figures refresh whenever the user returns from a linked
 * screen.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.norvotia.dehli_satta.Model.ProfileModel.ProfileModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Wallet extends AppCompatActivity {
    SessionManager sessionManager;
    TextView bonus, amount, commission;
    AppCompatButton addcash_request, addcash, btn_withdrawcash, btn_deposit_history;
    CardView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_screen);

        // viewData must run first because it creates sessionManager and binds amount, bonus and
        // commission, which checkAndSend and its callback use.
        viewData();
        checkAndSend();
    }

    private void viewData() {
        sessionManager = new SessionManager(this);
        bonus = findViewById(R.id.bonus);
        amount = findViewById(R.id.amount);
        commission = findViewById(R.id.commission);
        btn_deposit_history = findViewById(R.id.btn_deposit_history);
        btn_withdrawcash = findViewById(R.id.btn_withdrawcash);
        addcash = findViewById(R.id.addcash);
        back = findViewById(R.id.back);


        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Wallet.this, AddCash.class));
            }
        });

        addcash_request = findViewById(R.id.addcash_request);
        addcash_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Wallet.this, PaymentRequest.class));
            }
        });

        btn_deposit_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes transactions "1" and withdrawals "0" before opening DepositHistory;
                // WithdrwCash writes the opposite pair before opening the same screen from its
                // history button.
                sessionManager.setTransHistory("1");
                sessionManager.setWithdrawHistory("0");
                startActivity(new Intent(Wallet.this, DepositHistory.class));
            }
        });

        btn_withdrawcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Wallet.this, WithdrwCash.class));
            }
        });
    }


    private void checkAndSend() {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getUser(sessionManager.getUid()).enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // Coin arrives as a string and may hold a fraction, so it is parsed as a
                        // double and rounded half up: "152.5" shows as ₹ 153 and "152.4" as ₹ 152.
                        int roundedIntValue = (int) Math.round(Double.parseDouble(response.body().getUserData().getCoin()));
                        amount.setText("₹ " + String.valueOf(roundedIntValue));
                        bonus.setText("₹ " + response.body().getUserData().getBonus());
                        // The commission view is filled with the referral total and shown without
                        // a currency sign.
                        commission.setText(response.body().getUserData().getTotalReffrals());
                    } else {
                        // On a status other than "1", the Toast shows the status value itself
                        // rather than a message.
                        Toast.makeText(Wallet.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Toast.makeText(Wallet.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Runs after onCreate on first open and again each time the screen returns to the foreground,
     * so each return issues a new profile request.
     */
    @Override
    protected void onResume() {
        checkAndSend();
        super.onResume();
    }
}
