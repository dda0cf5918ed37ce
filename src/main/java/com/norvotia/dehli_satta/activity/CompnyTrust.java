/*
 * Activity that only displays the activity_company_trust layout, with no state, listeners or
 * server calls of its own.
 */
package com.norvotia.dehli_satta.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.R;

public class CompnyTrust extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_trust);
    }

}
