package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.R;

public class OtpScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_screen);
        findViewById(R.id.verifyotpbtn).setOnClickListener(v->{
            startActivity(new Intent(OtpScreen.this,MainActivity.class));
        });
    }
}
