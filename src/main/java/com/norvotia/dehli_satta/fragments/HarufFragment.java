/*
 * Collects amounts from twenty input fields, ten per group for digits 0 to 9, into one bet
 * payload. It shows the payload's total and posts it on a second tap. Checkout calls
 * collectDataAndCalculateTotalCoins with categories "2" and "3", which reads fields named "aa0" to
 * "aa9" and "bb0" to "bb9" by resource name. A non-null result updates the total and installs a
 * place-a-bet listener that holds that payload. So the bet sent is the one from the latest
 * successful checkout, and place-a-bet does nothing before one. checkAndSend posts it and opens
 * MainActivity on status "1".
 */
package com.norvotia.dehli_satta.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.norvotia.dehli_satta.Model.GameModel.GameModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HarufFragment extends Fragment {
    /**
     * Kept as a field because findEditTextValue looks up inputs after onCreateView has returned.
     */
    View fview;
    SessionManager sessionManager;
    ApiInterface apiInterface;
    AppCompatButton place_a_bet;
    TextView checkout,total_amount;

    /**
     * Holds the total from the last successful collection as text, and starts at "0".
     */
    String total_coin="0";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fview = inflater.inflate(R.layout.fragment_horoof, container, false);
        sessionManager = new SessionManager(getActivity());
        checkout = fview.findViewById(R.id.checkout);
        total_amount = fview.findViewById(R.id.total_amount);
        place_a_bet = fview.findViewById(R.id.place_a_bet);

        // Only checkout gets a listener here, and place_a_bet gets its listener after the first
        // valid checkout.
        checkout.setOnClickListener(view -> onSaveButtonClick());


        return fview;
    }

    /**
     * Returns null when building the JSON or reading an amount throws; total_coin then keeps its
     * earlier value.
     */
    private JSONObject collectDataAndCalculateTotalCoins(String category1, String category2) {
        JSONObject data = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();

            // Fields "aa" get category1 and "bb" get category2, and entries keep the order aa0 to
            // aa9 then bb0 to bb9, with empty fields skipped.
            processEditTexts("aa", category1, jsonArray);
            processEditTexts("bb", category2, jsonArray);

            int totalCoinValue = 0;

            // Sums the amounts already in the array, so aa3=10 and bb7=25 give 35. The int sum
            // wraps past 2147483647, so two fields of 2000000000 give a negative total.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                int coinValue = item.getInt("coinValue");
                totalCoinValue += coinValue;
            }

            data.put("game", jsonArray);
            data.put("totalCoin", totalCoinValue);
            data.put("app_id", getActivity().getPackageName());
            data.put("u_id", sessionManager.getUid());
            data.put("m_id", sessionManager.getMid());

             // Set only after every put has succeeded, so a failure leaves the previous total
             // shown.
             total_coin = String.valueOf(totalCoinValue);

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
            return null; // Return null in case of an exception, such as an amount that is not a whole int
        }

        return data;
    }

    private void processEditTexts(String prefix, String category, JSONArray jsonArray) throws JSONException {
        for (int i = 0; i <= 9; i++) {
            String editTextValue = findEditTextValue(prefix + i);
            if (!editTextValue.isEmpty()) {
                // Text that is not a whole int, such as "1.5", throws NumberFormatException, which
                // the caller catches. "-5" parses and lowers the total.
                int coinValue = Integer.parseInt(editTextValue);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("number", i);
                jsonObject.put("coinValue", coinValue);
                jsonObject.put("category", category);
                jsonObject.put("m_id", sessionManager.getMid());

                jsonArray.put(jsonObject);
            }
        }
    }

    private void onSaveButtonClick() {
        // "aa" fields are sent as category "2" and "bb" fields as "3".
        JSONObject data = collectDataAndCalculateTotalCoins("2", "3");

        if (data != null) {
            Log.d("FadeMove", "onSaveButtonClick: "+data.toString());
            total_amount.setText(total_coin);
            // Each successful checkout replaces the listener, which holds that payload. Edits made
            // after checkout are not sent until checkout is tapped again.
            place_a_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkAndSend(data);

                }
            });

        }
    }

    /**
     * Works like the crossing bet post, but success opens MainActivity without a toast.
     */
    private void checkAndSend(JSONObject data) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(data));

        // Reassigns the field with a new ApiInterface on every send.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<GameModel> call = apiInterface.plc_gm(body);
        call.enqueue(new Callback<GameModel>() {
            @Override
            public void onResponse(@NonNull Call<GameModel> call, @NonNull Response<GameModel> response) {
                if (getActivity() == null) return; // the screen was left before the reply came
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }else {
                        // The server's message is shown with "2" in front of it.
                        Toast.makeText(getActivity(), "2"+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Error Code or Message : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GameModel> call, @NonNull Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Reads an input field looked up by its resource id name
    private String findEditTextValue(String editTextName) {
        // getIdentifier looks up the id by name at run time and returns 0 when no id has that
        // name.
        int resId = getResources().getIdentifier(editTextName, "id", getActivity().getPackageName());
        EditText editText = fview.findViewById(resId);
        return editText.getText().toString().trim();
    }

}
