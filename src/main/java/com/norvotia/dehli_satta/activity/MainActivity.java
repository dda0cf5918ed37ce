/*
 * Home screen holding a navigation drawer and a bottom navigation bar. onCreate fills the drawer
 * header from the session and starts a profile request that warns about a low coin balance. It
 * then wires the drawer toggle and the drawer menu, and selects the NewHomeFragment tab, which
 * runs openFragment for the first content. Drawer items start other screens, open a WhatsApp chat
 * or log out. Bottom tabs swap fragments into nav_host.
 */
package com.norvotia.dehli_satta.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.norvotia.dehli_satta.Model.ProfileModel.ProfileModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.fragments.ChartFragment;
import com.norvotia.dehli_satta.fragments.HomeGameFragment;
import com.norvotia.dehli_satta.fragments.MyMatchFragment;
import com.norvotia.dehli_satta.fragments.NewHomeFragment;
import com.norvotia.dehli_satta.fragments.WalletFragment;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;
    SessionManager sessionManager;
    TextView name_nav, email_nav;
    private DrawerLayout drawerLayout;
    /**
     * Kept as a field because onOptionsItemSelected forwards toolbar taps to it.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        sessionManager = new SessionManager(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The name and email views belong to the navigation header, not the activity layout, so
        // they are looked up from the header view.
        View headerView = navigationView.getHeaderView(0);
        name_nav = headerView.findViewById(R.id.name_nav);
        email_nav = headerView.findViewById(R.id.email_nav);
        name_nav.setText(sessionManager.getuNAME());
        email_nav.setText(sessionManager.getUemail());
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The request is asynchronous, so the low-balance dialog may appear after the rest of
        // onCreate has run.
        checkAndSend();
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the toolbar home button, whose taps the drawer toggle handles in
            // onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            int itemId = menuItem.getItemId();
            switch (itemId) {
                case R.id.transaction:
                    startActivity(new Intent(MainActivity.this,DepositHistory.class));
                    break;
                case R.id.share:
                    startActivity(new Intent(MainActivity.this,ReferralActivity.class));
                    break;
                case R.id.helpline:
                    // Opens a chat with the number saved in the session, using a preset greeting.
                    openWhatsAppWithMessage(sessionManager.getWhatsAppNum(),"Hello Admin \nI need Help ");
                    break;
                case R.id.company:
                    startActivity(new Intent(MainActivity.this,CompnyTrust.class));
                    break;
                case R.id.leaderboard:
                    Toast.makeText(this, "Coming Soon", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.navhome:
                    // Starts another MainActivity on top of this one rather than resetting the
                    // current one.
                    startActivity(new Intent(MainActivity.this,MainActivity.class));
                    break;
                case R.id.logout:
                    // The session is cleared before leaving so LoginOrRegister does not redirect
                    // straight back. The cleared task leaves no screen to go back to.
                    sessionManager.clearSession();
                    startActivity(new Intent(MainActivity.this,LoginOrRegister.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                    break;
                default:
                    break;
            }

            // Every item, including unknown ids, closes the drawer and reports the selection as
            // handled.
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });
        BottomNavigationView bottomNavigationBar = findViewById(R.id.bottomnavigationbar);
        bottomNavigationBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.mHome:
                        openFragment(new HomeGameFragment());
                        return true;
                    case R.id.mMatch:
                        openFragment(new MyMatchFragment());
                        return true;
                    case R.id.mnewHome:
                        openFragment(new NewHomeFragment());
                        return true;
                    case R.id.mWallet:
                        openFragment(new WalletFragment());
                        return true;
                    case R.id.mChart:
                        openFragment(new ChartFragment());
                        return true;
                }
                return false;
            }
        });
        // Selecting in code runs the listener above, so NewHomeFragment is loaded on start.
        bottomNavigationBar.setSelectedItemId(R.id.mnewHome);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; other items get the
        // default handling.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the profile for the stored user id. The coin value is parsed as a decimal and
     * rounded half up before comparing with 100. For example "99.5" rounds to 100 and shows
     * nothing, while "99.4" rounds to 99 and shows the recharge dialog. A status other than "1"
     * toasts the status value, and an HTTP error shows nothing.
     */
    private void checkAndSend() {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ProfileModel> call = apiInterface.getUser(sessionManager.getUid());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if(((int) Math.round(Double.parseDouble(response.body().getUserData().getCoin())))<100) {
                            showPopupDialog("Your Balance Is Low Please Recharge to make big win \n If you want Recharge Click YES");
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void openWhatsAppWithMessage(String phoneNumber, String message) {
        try {
            // Only the message is URL-encoded, with spaces as "+" and the newline as "%0A". The
            // phone number is inserted as given, so it must already be in the form the link
            // expects.
            String url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in nav_host and adds the new one.
        fragmentTransaction.replace(R.id.nav_host, fragment);
        if (fragmentManager.findFragmentById(R.id.nav_host) != null) {
            fragmentTransaction.addToBackStack(null); // Back returns to the tab shown before; the first tab is not stacked
        }

        // commit schedules the transaction to run on the main thread rather than applying it
        // immediately.
        fragmentTransaction.commit();
    }

    private void showPopupDialog(String data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Wallet Alert !");
        builder.setMessage(data);
        // Not cancelable, so back or an outside tap cannot dismiss it; the user must pick Yes or
        // No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes opens the payment request screen and closes the dialog; this screen stays
                // underneath.
                startActivity(new Intent(MainActivity.this,PaymentRequest.class));
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
