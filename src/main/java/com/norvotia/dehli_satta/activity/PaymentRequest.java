/*
 * Shows the payment details cached in SessionManager, validates the form in submit, and only then
 * sends the request through checkDataServer. A success reply sets two history flags in the session
 * and opens DepositHistory, with this screen left underneath it.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norvotia.dehli_satta.Model.DepositModel.AddCashModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.Constant;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manual deposit: the user pays to the shown UPI id or scanner, then sends the amount and the
 * payment reference as a request (Constant.TRCOdeP) that waits for approval.
 */
public class PaymentRequest extends AppCompatActivity {
    EditText pay_amount, pay_reference;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SimpleDraweeView needs Fresco before the layout is inflated.
        Fresco.initialize(this);
        setContentView(R.layout.activity_payment_request);
        // Nothing is fetched here: the UPI id, scanner text, scanner image, minimum deposit and
        // user id all come from values already kept in the session.
        sessionManager = new SessionManager(this);
        ((TextView) findViewById(R.id.upi_id)).setText(sessionManager.getUpi());
        ((TextView) findViewById(R.id.scanner_details)).setText(sessionManager.getScannerDetails());
        ((SimpleDraweeView) findViewById(R.id.scanner_img)).setImageURI(sessionManager.getScannerImg());
        pay_amount = findViewById(R.id.pay_amount);
        pay_reference = findViewById(R.id.pay_reference);
        findViewById(R.id.submit_request).setOnClickListener(v -> submit());
    }

    private void submit() {
        String amount = pay_amount.getText().toString();
        // Checks run in order and stop at the first failure, so only one field shows an error at a
        // time and no request is sent until all pass.
        if (amount.isEmpty()) {
            Toast.makeText(this, "Enter Valid Amount", Toast.LENGTH_SHORT).show();
            pay_amount.setError("Enter Valid Amount");
        } else if (Integer.parseInt(amount) < Integer.parseInt(sessionManager.getKeyMinDepost())) {
            Toast.makeText(this, "Enter Minimum Amount" + sessionManager.getKeyMinDepost(), Toast.LENGTH_SHORT).show();
            pay_amount.setError("Enter Minimum Amount" + sessionManager.getKeyMinDepost());
        } else if (pay_reference.getText().toString().isEmpty()) {
            pay_reference.setError("Enter Payment Reference");
        } else {
            checkDataServer(amount, pay_reference.getText().toString());
        }
    }

    private void checkDataServer(String amount, String reference) {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // The package name, user id, Constant.TRCOdeP, amount and reference go as they are; the
        // amount is sent as the typed string, not the parsed number.
        Call<AddCashModel> call = apiInterface.addCsh(getPackageName(), sessionManager.getUid(), Constant.TRCOdeP, amount, reference);
        call.enqueue(new Callback<AddCashModel>() {
            @Override
            public void onResponse(Call<AddCashModel> call, Response<AddCashModel> response) {
                // Only a successful HTTP reply shows the server's message; a non-2xx reply shows
                // nothing at all.
                if (response.isSuccessful()) {
                    Toast.makeText(PaymentRequest.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // Sets the transaction-history flag to "1" and the withdraw-history flag
                        // to "0" as a pair before DepositHistory opens, so that screen can read
                        // them from the session.
                        sessionManager.setTransHistory("1");
                        sessionManager.setWithdrawHistory("0");
                        // This screen is not finished, so going back returns to the still-filled
                        // form.
                        startActivity(new Intent(PaymentRequest.this, DepositHistory.class));
                    }
                }
            }

            @Override
            public void onFailure(Call<AddCashModel> call, Throwable t) {
                Toast.makeText(PaymentRequest.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
