/*
 * OTP check screen: the typed code must equal the "OTP" string passed in the launching intent, and
 * a match opens MainActivity.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.R;

public class OtpScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_screen);
        EditText otp = findViewById(R.id.otp);
        findViewById(R.id.verifyotpbtn).setOnClickListener(v->{
            // Empty input fails, and so does a missing extra, because equals against null returns
            // false. After a match this screen is not finished and stays in the back stack.
            if (otp.getText().toString().isEmpty() || !otp.getText().toString().equals(getIntent().getStringExtra("OTP"))) {
                otp.setError("Enter Valid OTP");
            } else {
                startActivity(new Intent(OtpScreen.this,MainActivity.class));
            }
        });
    }
}
