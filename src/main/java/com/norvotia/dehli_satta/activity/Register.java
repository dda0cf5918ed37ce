/*
 * Collects name, mobile, email, password and an optional referral code, validates them in order on
 * the button press, and posts them with the device id from the session. A reply with status "1"
 * opens Login and closes this screen; any other reply only shows the server's message.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.Model.RegisterModel.RegisterModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Register extends AppCompatActivity {
    EditText reg_name, reg_mobile, reg_email, reg_password, reg_referral;
    ApiInterface apiInterface;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        view();
    }

    /**
     * Wires the views once from onCreate; the session is created here before any click can reach
     * checkDataServer, which reads the device id from it.
     */
    private void view() {
        sessionManager = new SessionManager(this);
        reg_name = findViewById(R.id.reg_name);
        reg_mobile = findViewById(R.id.reg_mobile);
        reg_email = findViewById(R.id.reg_email);
        reg_password = findViewById(R.id.reg_password);
        reg_referral = findViewById(R.id.reg_referral);
        findViewById(R.id.reg_btn).setOnClickListener(v->{
            // The first failing field wins: only it gets an error, and no request is sent.
            if (reg_name.getText().toString().isEmpty()) {
                reg_name.setError("Please Input Name");
            } else if (reg_mobile.getText().toString().isEmpty()) {
                reg_mobile.setError("Please Input Mobile Number");
            } else if (!Login.isValidEmail(reg_email.getText().toString())) {
                reg_email.setError("Please Input Valid Email");
            } else if (reg_password.getText().toString().isEmpty()) {
                reg_password.setError("Please Input Password");
            } else {
                checkDataServer();
            }
        });
    }

    private void checkDataServer() {
        // An empty referral code goes as null, so Retrofit leaves the field out.
        String referral = reg_referral.getText().toString();
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Fields are sent as typed, with no trimming, so leading or trailing spaces reach the
        // server as part of the value.
        Call<RegisterModel> call = apiInterface.regData(reg_name.getText().toString(), reg_mobile.getText().toString(),
                reg_email.getText().toString(), reg_password.getText().toString(), sessionManager.getDevid(),
                referral.isEmpty() ? null : referral);
        call.enqueue(new Callback<RegisterModel>() {
            @Override
            public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(Register.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // Status is compared as text ignoring case; only "1" counts as a successful
                    // registration.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        startActivity(new Intent(Register.this, Login.class));
                        // finish removes this form from the back stack, so going back from Login
                        // does not return to it.
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterModel> call, Throwable t) {
                Toast.makeText(Register.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
