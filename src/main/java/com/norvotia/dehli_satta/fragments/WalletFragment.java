/*
 * Shows the wallet balances and routes the user to add-cash, payment-request, deposit-history and
 * withdraw screens. viewData binds the labels and wires each button to start its activity.
 * checkAndSend then fetches the profile and overwrites the three labels. checkAndSend runs both in
 * onCreateView and in onResume, so the first display sends two requests. Each return from a
 * launched screen sends one more, refreshing the balance.
 */
package com.norvotia.dehli_satta.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norvotia.dehli_satta.Model.ProfileModel.ProfileModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.activity.AddCash;
import com.norvotia.dehli_satta.activity.DepositHistory;
import com.norvotia.dehli_satta.activity.PaymentRequest;
import com.norvotia.dehli_satta.activity.WithdrwCash;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {
    TextView bonus;
    AppCompatButton addcash, btn_withdrawcash, btn_deposit_history,addcash_request;
    SessionManager sessionManager;
    /**
     * amount shows the rounded coin balance; commission is filled from the total-referrals value
     * in the profile.
     */
    TextView amount, commission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is activity_wallet_screen.
        View view = inflater.inflate(R.layout.activity_wallet_screen, container, false);
        viewData(view);
        checkAndSend();
        return view;
    }

    private void viewData(View view) {
        // The session must exist before checkAndSend reads the user id, which is why viewData runs
        // first in onCreateView.
        sessionManager = new SessionManager(getActivity());
        bonus = view.findViewById(R.id.bonus);
        amount = view.findViewById(R.id.amount);
        commission = view.findViewById(R.id.commission);
        btn_deposit_history = view.findViewById(R.id.btn_deposit_history);
        btn_withdrawcash = view.findViewById(R.id.btn_withdrawcash);
        addcash = view.findViewById(R.id.addcash);
        addcash_request = view.findViewById(R.id.addcash_request);

        addcash_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PaymentRequest.class));
            }
        });
        addcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AddCash.class));

            }
        });
        btn_deposit_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the transaction-history flag as "1" and the withdraw-history flag as "0"
                // before starting DepositHistory, so the session holds these values when that
                // screen opens.
                sessionManager.setTransHistory("1");
                sessionManager.setWithdrawHistory("0");
                startActivity(new Intent(getActivity(), DepositHistory.class));
            }
        });
        btn_withdrawcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), WithdrwCash.class));
            }
        });

    }

    private void checkAndSend() {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ProfileModel> call = apiInterface.getUser(sessionManager.getUid());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                // Any reply reaching a detached fragment is dropped by this check before it
                // touches the views.
                if (getActivity() == null) return; // the screen was left before the reply came
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // Round off the coin value to avoid decimal points
                        int roundedCoins = (int) Math.round(Double.parseDouble(response.body().getUserData().getCoin()));
                        amount.setText("₹ " + String.valueOf(roundedCoins));
                        // The bonus is shown exactly as returned, with no rounding, unlike the
                        // coin balance.
                        bonus.setText("₹ " + response.body().getUserData().getBonus());
                        // The commission label receives the total-referrals value.
                        commission.setText(response.body().getUserData().getTotalReffrals());
                    } else {
                        // Any status other than "1" is shown raw as the toast text.
                        Toast.makeText(getActivity(), "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
            }


            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        // onResume also follows onCreateView on first display, so the balance is requested twice
        // then. Later resumes, such as returning from AddCash or WithdrwCash, refresh it once.
        checkAndSend();
        super.onResume();
    }


}
