/*
 * Shows the user's referral details and lets them copy or share them. onCreateView calls viewData,
 * which binds the views, creates the session and sends one profile request. The success callback
 * fills the referral code, bonus, total referrals and bonus sentence. Only then does it attach the
 * copy and share handlers, so those taps do nothing until a successful reply arrives. Both
 * handlers read from the captured response, not from the labels.
 */
package com.norvotia.dehli_satta.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norvotia.dehli_satta.Model.ProfileModel.ProfileModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReffralFragment extends Fragment {
    /**
     * ttlRefer is bound to the view with id sdgg and shows the total-referrals value.
     */
    TextView myrefercode,amount,ttlRefer,bnsdetail;
    LinearLayout copy;
    SessionManager sessionManager;
    AppCompatButton shareBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is fragment_share; the views and the request are set up in viewData.
        View view=inflater.inflate(R.layout.fragment_share, container, false);
        viewData(view);

        return view;
    }

    private void viewData(View view){
        // The session is created before checkAndSend below reads the user id from it.
        sessionManager=new SessionManager(getActivity());
        myrefercode=view.findViewById(R.id.myrefercode);
        amount=view.findViewById(R.id.amount);
        ttlRefer=view.findViewById(R.id.sdgg);
        copy=view.findViewById(R.id.copy);
        bnsdetail=view.findViewById(R.id.bnsdetail);

        // The share button is bound to the view with id exchangecommissiondsand_bdtn.
        shareBtn=view.findViewById(R.id.exchangecommissiondsand_bdtn);

        // The request starts from viewData, so it is sent again each time the view is recreated.
        checkAndSend();

    }



    private void checkAndSend() {
        ApiInterface apiInterface= ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ProfileModel> call=apiInterface.getUser(sessionManager.getUid());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (getActivity() == null) return; // the screen was left before the reply came
                // Non-2xx replies are dropped with no message; only status "1" fills the screen.
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("1")){

                        myrefercode.setText(response.body().getUserData().getRefralCode());
                        amount.setText(response.body().getUserData().getBonus());
                        ttlRefer.setText(response.body().getUserData().getTotalReffrals());

                        // The sentence names two amounts: getRafreeBonus as the inviter's reward
                        // and getReffralBonus as the friend's.
                        bnsdetail.setText("* Get Point "+response.body().getUserData().getRafreeBonus() +" bonus on inviting your friend with your Referral code and also your friend get "+response.body().getUserData().getReffralBonus()+" Bonus");
                        // Listeners are attached here, inside the success path, so a failed or
                        // pending request leaves both buttons without a handler.
                        copy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipboardManager clipboard = (ClipboardManager)
                                        getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                // The code copied comes from the captured response, labelled
                                // "refCode". setPrimaryClip replaces whatever was on the
                                // clipboard.
                                ClipData clip = ClipData.newPlainText("refCode", response.body().getUserData().getRefralCode());
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(getActivity(), "Referral Code Copied Successfully", Toast.LENGTH_SHORT).show();                            }
                        });


                        shareBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The app's label resource supplies the share subject through
                                // getString.
                                int stringId = getActivity().getApplicationInfo().labelRes;
                                String packageName = getActivity().getPackageName();
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
                                // Concatenating with "" turns whatever getShareTxt returns into a
                                // String.
                                String message = ""+response.body().getUserData().getShareTxt();
                                // The store listing link is built from this app's own package name
                                // and sent after the share text, separated by one space.
                                String appLink = "https://play.google.com/store/apps/details?id=" + packageName;

                                sendIntent.putExtra(Intent.EXTRA_TEXT, message + " " + appLink);
                                // The chooser, titled "Share link:", makes the user pick a target
                                // app on each tap.
                                startActivity(Intent.createChooser(sendIntent,"Share link:"));
                            }
                        });

                    }else {
                        // Any status other than "1" is shown raw as the toast text.
                        Toast.makeText(getActivity(), ""+response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                if (getActivity() == null) return;

                // The failure toast carries the throwable's message.
                Toast.makeText(getActivity(), "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
