/*
 * Shows an account notice chosen by the "STATUS" intent extra and appends the WhatsApp number
 * cached in SessionManager. It also shows that number with a tap-to-chat row and a back button.
 * onCreate inflates the layout before viewData runs, so every findViewById there resolves. whtsApp
 * turns the stored number into a wa.me link.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;

public class AccountDeactivate extends AppCompatActivity {
    /**
     * Each template ends with two newlines, so the support number appended after it starts a
     * separate paragraph.
     */
    String strDeactiveorBlock = "Your account is deactivated Or Blocked. Please contact customer care at WhatsApp for more details\n\n";
    String strUnderReview = "Your account is Under Review may be start in few hour. Please contact customer care at WhatsApp for more details\n\n";
    String strDeviceorBlock = "Your Device is deactivated Or Blocked. Please contact customer care at WhatsApp for more details \n\n";
    SessionManager sessionManager;
    LinearLayout whatsp;
    TextView wnum;
    TextView txtDetails;
    LottieAnimationView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deactived);
        viewData();
    }

    private void viewData() {
        sessionManager = new SessionManager(this);
        whatsp = findViewById(R.id.whatsp);
        wnum = findViewById(R.id.wnum);
        txtDetails = findViewById(R.id.txtDetails);
        back = findViewById(R.id.back);
        //Get Extra from Intent
        Bundle extras = getIntent().getExtras();
        // Without extras, txtDetails keeps the layout's own text, and only the number row and
        // buttons are set up.
        if (extras != null) {
            //Extract the data…
            String status = (String) extras.get("STATUS");

            // Status "2" selects the account-blocked text, "3" the device-blocked text and "4" the
            // under-review text; any other value leaves txtDetails unchanged.
            if (status.equalsIgnoreCase("2")) {
                txtDetails.setText(strDeactiveorBlock+sessionManager.getWhatsAppNum());

            } else if (status.equalsIgnoreCase("3")) {

                txtDetails.setText(strDeviceorBlock+sessionManager.getWhatsAppNum());

            }else if (status.equalsIgnoreCase("4")) {

                txtDetails.setText(strUnderReview+sessionManager.getWhatsAppNum());

            }


        }
        // The "+" is added only for display; the link in whtsApp uses the raw stored number.
        wnum.setText("+" + sessionManager.getWhatsAppNum());
        whatsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                whtsApp(sessionManager.getWhatsAppNum());
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private void whtsApp(String number) {
        String text = "Hello,Admin i want details!";
        String toNumber = number; // Number without +sign or leading zeros, but with country code.

        // Uri.encode escapes the greeting's spaces and comma, giving a query like
        // ?text=Hello%2CAdmin%20i%20want%20details! after wa.me/ and the number.
        String url = "https://wa.me/" + toNumber + "?text=" + Uri.encode(text);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // ACTION_VIEW lets the system open the link in whichever installed app handles it.
        startActivity(intent);
    }
}
