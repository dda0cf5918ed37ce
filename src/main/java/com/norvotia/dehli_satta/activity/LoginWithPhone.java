/*
 * Sends an OTP request for the typed mobile number and, when the server accepts it, opens
 * OtpScreen with the OTP the reply carries. The number is only checked for emptiness; the call
 * runs asynchronously through Retrofit, whose callbacks come back on the main thread, so they can
 * touch the views and show toasts directly.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.Model.OTPMODEL.OtpModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginWithPhone extends AppCompatActivity {
    EditText mobile_number;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_phone);
        mobile_number = findViewById(R.id.mobile_number);
        findViewById(R.id.send_otp_btn).setOnClickListener(v->{
            // Any non-empty text passes here; length and digits are left for the server to judge.
            if (mobile_number.getText().toString().isEmpty()) {
                mobile_number.setError("Please Input Mobile Number");
            } else {
                checkDataServer(mobile_number.getText().toString());
            }
        });
    }

    private void checkDataServer(String mobile) {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.otpSend(mobile).enqueue(new Callback<OtpModel>() {
            @Override
            public void onResponse(Call<OtpModel> call, Response<OtpModel> response) {
                if (response.isSuccessful()) {
                    // The server's message is shown for every successful HTTP reply, whether or
                    // not the OTP was sent.
                    Toast.makeText(LoginWithPhone.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        // The OTP travels to OtpScreen as the "OTP" extra; this screen is not
                        // finished, so it stays on the back stack.
                        startActivity(new Intent(LoginWithPhone.this, OtpScreen.class).putExtra("OTP", response.body().getOtp_sent()));
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpModel> call, Throwable t) {
                // Reached on network or parsing failures; HTTP error codes land in onResponse
                // instead, where a non-2xx reply shows nothing.
                Toast.makeText(LoginWithPhone.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
