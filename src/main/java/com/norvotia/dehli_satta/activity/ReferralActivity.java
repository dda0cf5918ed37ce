/*
 * A bare host that shows ReffralFragment in referral_container; the fragment is added only on
 * first creation, because after recreation the fragment manager already restores it.
 */
package com.norvotia.dehli_satta.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.fragments.ReffralFragment;

public class ReferralActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.referral_container, new ReffralFragment()).commit();
        }
    }
}
