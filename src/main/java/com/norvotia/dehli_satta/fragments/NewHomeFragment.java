/*
 * Builds the home screen and fills it from two sources: the stored session and three server
 * requests. onCreateView inflates the layout and fills three scrolling notice lines, the help
 * number and the user name from SessionManager. It also wires the wallet, account-drawer and help
 * taps, then enqueues the profile, last-record and recent-results requests and returns the view at
 * once. Each Retrofit callback arrives later, in no fixed order, and writes into the view fields
 * assigned here. Each callback returns early once the fragment has no host activity. A profile
 * reply with user status 2, 3 or 4 also opens AccountDeactivate.
 */
package com.norvotia.dehli_satta.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvotia.dehli_satta.Adapter.Recent_market_result_adapter;
import com.norvotia.dehli_satta.Model.LastRecord.LastRecords;
import com.norvotia.dehli_satta.Model.ProfileModel.ProfileModel;
import com.norvotia.dehli_satta.Model.RecentResult.RecentResultData;
import com.norvotia.dehli_satta.Model.RecentResult.ResultResultModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.activity.AccountDeactivate;
import com.norvotia.dehli_satta.activity.Wallet;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewHomeFragment extends Fragment {
    /**
     * Three scrolling notice labels; their text is read from the session once, when the view is
     * created.
     */
    TextView marq1,marq2,marq3;
    SessionManager sessionManager;
    RecyclerView recentresults;
    /**
     * wallet and wbalnce both show the same rounded coin value, written only by the profile
     * callback in checkAndSend.
     */
    TextView uname,wallet,wbalnce,mNameNdResult,rEsultPubTimeNdDate,whatsapp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_new_home, container, false);
        // The session must exist before the notice, help-number and name lines below and before
        // checkAndSend reads the user id.
        sessionManager=new SessionManager(getActivity());
        marq1=view.findViewById(R.id.marq1);
        marq2=view.findViewById(R.id.marq2);
        marq3=view.findViewById(R.id.marq3);

        uname=view.findViewById(R.id.uName);
        mNameNdResult=view.findViewById(R.id.mNameNdResult);
        recentresults=view.findViewById(R.id.recentresults);
        rEsultPubTimeNdDate=view.findViewById(R.id.rEsultPubTimeNdDate);
        // Marquee scrolling needs single-line mode and a selected TextView; a repeat limit of -1
        // makes the text scroll without end. The same five steps repeat for marq2 and marq3.
        marq1.setText(sessionManager.getKEY_Notice1());
        marq1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marq1.setMarqueeRepeatLimit(-1);
        marq1.setSingleLine(true);
        marq1.setSelected(true);

        marq2.setText(sessionManager.getKEY_Notice2());
        marq2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marq2.setMarqueeRepeatLimit(-1);
        marq2.setSingleLine(true);
        marq2.setSelected(true);

        marq3.setText(sessionManager.getKEY_Notice3());
        marq3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marq3.setMarqueeRepeatLimit(-1);
        marq3.setSingleLine(true);
        marq3.setSelected(true);

        wallet=view.findViewById(R.id.wallet);
        wbalnce=view.findViewById(R.id.wbalnce);
        whatsapp=view.findViewById(R.id.whelp);
        // The help text embeds the stored WhatsApp number, and the tap handler below sends to that
        // same number.
        whatsapp.setText("WhatsApp help number ( "+sessionManager.getWhatsAppNum()+" )");
        uname.setText(" ( "+sessionManager.getuNAME()+" ) ");


        // Tapping the wallet row opens the Wallet activity on top of this screen.
        view.findViewById(R.id.lin_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),Wallet.class));
            }
        });

        // The my-account view opens the host activity's navigation drawer rather than starting a
        // new screen.
        view.findViewById(R.id.my_ac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDrawer();
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat opens with the fixed greeting "Hay Admin" already filled in.
                openWhatsAppWithMessage(sessionManager.getWhatsAppNum(),"Hay Admin");

            }
        });


        // These three calls only enqueue requests. All view fields are already assigned above, so
        // their callbacks can write into them whenever the replies come.
        checkAndSend();
        getLastRecords();
        getLatestresults();

        return view;
    }

    /**
     * Builds a WhatsApp web send link and hands it to any app that handles ACTION_VIEW. Only the
     * message is URL-encoded as UTF-8, so "Hay Admin" becomes "Hay+Admin"; the phone is appended
     * as stored. Any exception, including no app for the intent, is printed and the tap shows
     * nothing.
     */
    public void openWhatsAppWithMessage(String phone, String message) {
        try {
            String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(message, "UTF-8");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on the host activity's layout containing a DrawerLayout with id drawer_layout; the
     * fragment holds no reference to it.
     */
    private void openDrawer() {
        // Open the drawer of the parent activity
        if (getActivity() != null) {
            DrawerLayout drawerLayout = getActivity().findViewById(R.id.drawer_layout);
            // START opens the drawer on the layout-direction start side, which is the right side
            // in right-to-left locales.
            drawerLayout.openDrawer(Gravity.START);
        }
    }
    /**
     * Fetches the profile for the stored user id, then shows the balance and may redirect a
     * blocked account.
     */
    private void checkAndSend() {
        ApiInterface apiInterface= ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ProfileModel> call=apiInterface.getUser(sessionManager.getUid());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (getActivity() == null) return; // the screen was left before the reply came
                // Non-2xx replies fall through with no message; only a status string of "1" counts
                // as success, compared case-insensitively.
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        // Round off the coin value to avoid decimal points
                        int roundedCoins = (int) Math.round(Double.parseDouble(response.body().getUserData().getCoin()));
                        NewHomeFragment.this.wallet.setText("₹ " + String.valueOf(roundedCoins));
                        NewHomeFragment.this.wbalnce.setText("Rs. " + String.valueOf(roundedCoins));


                        // The three status checks are independent ifs. Values "2", "3" and "4"
                        // each start AccountDeactivate with that same value as STATUS, while any
                        // other value leaves the user on this screen.
                        if(response.body().getUserData().getStatusUser().equalsIgnoreCase("2")){
                            startActivity(new Intent(getActivity(), AccountDeactivate.class).putExtra("STATUS","2"));
                        }
                        if(response.body().getUserData().getStatusUser().equalsIgnoreCase("3")){
                            startActivity(new Intent(getActivity(), AccountDeactivate.class).putExtra("STATUS","3"));
                        }
                        if(response.body().getUserData().getStatusUser().equalsIgnoreCase("4")){
                            startActivity(new Intent(getActivity(), AccountDeactivate.class).putExtra("STATUS","4"));
                        }

                    }else {
                        // Any other status value is shown raw as the toast text.
                        Toast.makeText(getActivity(), ""+response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                if (getActivity() == null) return;

                // Reached on a network error or a reply that cannot be converted; the throwable's
                // message goes into the toast.
                Toast.makeText(getActivity(), "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads the recent results and shows them in the horizontal list.
     */
    private void getLatestresults() {
        ApiInterface apiInterface= ApiClient.getRetrofit().create(ApiInterface.class);
        Call<ResultResultModel> call=apiInterface.getLatestrec();
        call.enqueue(new Callback<ResultResultModel>() {
            @Override
            public void onResponse(Call<ResultResultModel> call, Response<ResultResultModel> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        // Logs the received list as JSON under the tag FadeMove.
                        Log.d("FadeMove", "onResponse: "+ new Gson().toJson(response.body().getData()));
                        List<RecentResultData> mResultData=response.body().getData();
                        // A new adapter and layout manager are created on each reply, replacing
                        // whatever the list showed before.
                        Recent_market_result_adapter recent_market_result_adapter=new Recent_market_result_adapter(getActivity(),mResultData);
                        // The list scrolls horizontally and in normal order, not reversed.
                        recentresults.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
                        recentresults.setAdapter(recent_market_result_adapter);
                    }else {
                        Toast.makeText(getActivity(), ""+response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultResultModel> call, Throwable t) {
                if (getActivity() == null) return;

                Toast.makeText(getActivity(), "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Loads the single latest market record into the two text panels.
     */
    private void getLastRecords() {
        ApiInterface apiInterface= ApiClient.getRetrofit().create(ApiInterface.class);
        Call<LastRecords> call=apiInterface.getLatrec();
        call.enqueue(new Callback<LastRecords>() {
            @Override
            public void onResponse(Call<LastRecords> call, Response<LastRecords> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        String oldT=response.body().getMarketResultTime();
                        // The server time comes in 24-hour form and is turned into 12-hour form by
                        // convertTimeFormat.
                        String newT=convertTimeFormat(oldT);
                        // Market name and result go on two lines of one label; the converted time
                        // and the last date fill the other label the same way.
                        NewHomeFragment.this.mNameNdResult.setText(response.body().getMarketName()+" \n"+response.body().getMarketResult());
                        NewHomeFragment.this.rEsultPubTimeNdDate.setText(newT+" \n"+response.body().getMarketLastDate());

                    }else {
                        Toast.makeText(getActivity(), ""+response.body().getStatus(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LastRecords> call, Throwable t) {
                if (getActivity() == null) return;

                Toast.makeText(getActivity(), "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    // Function to convert time format
    public static String convertTimeFormat(String inputTime) {
        // Define the input format
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");

        // Define the output format
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

        // Parses with HH:mm, then formats with hh:mm a in the default locale, e.g. "18:05" gives
        // "06:05 PM" and "00:30" gives "12:30 AM". Parsing is lenient and ignores trailing text,
        // so "18:05:00" still gives "06:05 PM".
        try {
            // Parse the input time string
            java.util.Date inputDate = inputFormat.parse(inputTime);

            // Format the input time to the desired output format
            return outputFormat.format(inputDate);
        } catch (ParseException e) {
            // Text that does not start with hours and minutes, such as "abc", throws
            // ParseException; its trace is printed.
            e.printStackTrace();
        }

        // null is returned only after a parse failure.
        return null;
    }
}
