/*
 * Startup screen that lets the app continue only with a network connection and a server-side
 * settings fetch. onCreate checks connectivity, and only when the device is online does view
 * record the device's ANDROID_ID in SessionManager and call checkDataServer. That request is keyed
 * by the package name and runs asynchronously through Retrofit. A reply with status "1" is copied
 * field by field into SessionManager by sessionData, which then opens LoginOrRegister. Every other
 * outcome leaves the splash on screen.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.Model.SettingModel.SettingsData;
import com.norvotia.dehli_satta.Model.SettingModel.SettingsModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.NetworkUtil;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends AppCompatActivity {

    private static final long SPLASH_DELAY = 2000;
    ApiInterface apiInterface;
    SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // When offline nothing further is scheduled, with no retry and no navigation, so the user
        // stays on this layout until onCreate runs again.
        if (NetworkUtil.isNetworkAvailable(this)) {
            String networkType = NetworkUtil.getNetworkType(this);
            Toast.makeText(this, "Connected to " + networkType, Toast.LENGTH_SHORT).show();
            view();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    private void view() {
        sessionManager = new SessionManager(this);
        // The device id is saved before the settings request starts, so it is recorded even if
        // that request later fails.
        String android_id = android.provider.Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        sessionManager.setDevid(android_id);
        checkDataServer();
    }

    private void checkDataServer() {
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // enqueue returns at once; Retrofit delivers onResponse or onFailure on the Android main
        // thread, which is why the callbacks can show Toasts and start activities directly.
        apiInterface.getAppdata(getPackageName()).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Call<SettingsModel> call, Response<SettingsModel> response) {
                // A response with an HTTP error status reaches this callback with isSuccessful
                // false and is ignored here, leaving the splash showing.
                if (response.isSuccessful()) {
                    // The status is compared as a string, ignoring case; only "1" counts as
                    // success, and anything else shows the server's message instead of navigating.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        sessionData(response.body().getData());
                    } else {
                        Toast.makeText(Splash.this, "Waring Setting Code: 0 \n" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SettingsModel> call, Throwable t) {
                Toast.makeText(Splash.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every settings value is copied into SessionManager before navigating, so LoginOrRegister
     * starts only after all of them have been written.
     */
    private void sessionData(SettingsData data){
        sessionManager.setCalNum(data.getCalNum());
        sessionManager.setIsonMaintain(data.getIsOnMaintainance());
        sessionManager.setTxtMaintain(data.getMaintainanceTxt());
        sessionManager.setWhatsAppNum(data.getWhatsapNum());
        sessionManager.setKeyUpi(data.getUpiId());
        sessionManager.setKeyMinDepost(data.getMinDeposit());
        sessionManager.setKeyMinWith(data.getMinWithdrawal());
        sessionManager.setKeyAgentallow(data.getAgentAllow());
        sessionManager.setKeyMinBet(data.getMinBet());
        sessionManager.setKeyWaletVis(data.getWalletVis());
        sessionManager.setHistory_vis(data.getHistoryVis());
        sessionManager.setTrans_his_vis(data.getTransHisVis());
        sessionManager.setGame_play_allow(data.getGamePlayAllow());
        sessionManager.setLogin_with_phone(data.getLoginWithPhone());
        sessionManager.setLogin_with_mail(data.getLoginWithMail());
        sessionManager.setIs_otp_verify_allow(data.getIsOtpVerifyAllow());
        sessionManager.setMax_bet_allow(data.getMaxBetAllow());
        sessionManager.setMax_with_allow(data.getMaxWithAllow());
        sessionManager.setPrivacy_policy_url(data.getPrivacyPolicyUrl());

        sessionManager.setSharing_policy_url(data.getSharingPolicyUrl());
        sessionManager.setAgent_policy_url(data.getAgentPolicyUrl());
        sessionManager.setKEY_Notice1(data.getNotice1());
        sessionManager.setKEY_Notice2(data.getNotice2());
        sessionManager.setKEY_Notice3(data.getNotice3());
        sessionManager.setScannerImg(data.getScannerImage());
        sessionManager.setScannerDetails(data.getScannerDetails());
        // Seeds the history-mode pair with withdrawals "0" and transactions "1", the same values
        // Wallet writes before opening DepositHistory; WithdrwCash writes the reverse pair.
        sessionManager.setWithdrawHistory("0");
        sessionManager.setTransHistory("1");

        navigateToNextScreen();
    }

    private void navigateToNextScreen() {
        Intent intent = new Intent(Splash.this, LoginOrRegister.class);
        startActivity(intent);
        finish(); // Close the splash screen activity so that it cannot be accessed again
    }
}
