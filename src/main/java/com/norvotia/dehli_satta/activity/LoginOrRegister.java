/*
 * Entry screen that skips itself when a login is saved. If the session says "YES", the stored user
 * status picks the next screen the same way Login does after sign-in. Otherwise, or for an
 * unrecognised status, it stays open and offers Register and Login buttons.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;

public class LoginOrRegister extends AppCompatActivity {
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_screen);
        view();
    }

    private void view() {
        sessionManager = new SessionManager(this);
        // The null check keeps equalsIgnoreCase from failing before anyone has ever logged in.
        if (sessionManager.getIsLogin()!=null) {
            if (sessionManager.getIsLogin().equalsIgnoreCase("YES")) {
                if (sessionManager.getStsUser().equalsIgnoreCase("1")) {
                    startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    // finish removes this screen, so back from the next screen does not return
                    // here.
                    finish();
                } else if (sessionManager.getStsUser().equalsIgnoreCase("2")) {
                    startActivity(new Intent(this, AccountDeactivate.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("STATUS","2"));
                    finish();
                } else if (sessionManager.getStsUser().equalsIgnoreCase("3")) {
                    startActivity(new Intent(this, AccountDeactivate.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("STATUS","3"));
                    finish();
                } else if (sessionManager.getStsUser().equalsIgnoreCase("4")) {
                    startActivity(new Intent(this, AccountDeactivate.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("STATUS","4"));
                    finish();
                }
            }
        }
        // The listeners are set even when redirecting; by then the activity is already finishing.
        findViewById(R.id.btn_register).setOnClickListener(v->{
            startActivity(new Intent(LoginOrRegister.this,Register.class));
        });
        findViewById(R.id.btn_login).setOnClickListener(v->{
            startActivity(new Intent(LoginOrRegister.this,Login.class));
        });
    }
}
