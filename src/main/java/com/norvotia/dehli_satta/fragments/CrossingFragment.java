/*
 * Expands a set of entered digits into every two-digit number made of those digits, each with the
 * same coin amount, lists them, and posts them as one bet. Save validates the two fields and
 * builds the combinations recursively. It hands them to the adapter and asks it for a total, which
 * comes back through onTotalCoinsUpdated into the total field. The adapter owns the list, and
 * removal edits and resets it there. Place-a-bet reads combination and coin pairs back from the
 * adapter, makes each one a JSON entry with category "1", sums the coins and posts the payload
 * through checkAndSend.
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
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Adapter.CombinationsAdapter;
import com.norvotia.dehli_satta.Model.CombinationItem;
import com.norvotia.dehli_satta.Model.GameModel.GameModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.activity.MainActivity;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TotalCoinsCallback so the adapter, which is built with this fragment, can report
 * totals back to it.
 */
public class CrossingFragment extends Fragment implements TotalCoinsCallback {
    RecyclerView recyclerView;
    SessionManager sessionManager;
    EditText crossing_number, crossing_into_price;
    TextView total_amount;
    AppCompatButton save_bdtn,place_a_bet;
    public CombinationsAdapter combinationsAdapter;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crossing_game, container, false);
        sessionManager = new SessionManager(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        crossing_number = view.findViewById(R.id.crossing_number);
        crossing_into_price = view.findViewById(R.id.crossing_into_price);
        total_amount = view.findViewById(R.id.total_amount);
        save_bdtn = view.findViewById(R.id.save_bdtn);
        place_a_bet = view.findViewById(R.id.place_a_bet);

        // Find the Save button and set OnClickListener
        save_bdtn.setOnClickListener(v -> onSaveButtonClick());

        // Initialize adapter with listener
        combinationsAdapter = new CombinationsAdapter(this);
        // The adapter and layout manager are attached before any items are set.
        recyclerView.setAdapter(combinationsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Start with an empty list
        List<CombinationItem> combinationItems = generateCombinationItems();
        // The list starts empty, so place-a-bet on a fresh screen sends an empty game array with
        // totalCoin 0.
        combinationsAdapter.setCombinationItems(combinationItems);

        // Set remove item callback
        combinationsAdapter.setOnRemoveItemClickListener(position -> removeCombinationItem(position));

        place_a_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the adapter's current list, so removed rows are not sent.
                List<Pair<String, Integer>> combinationAndCoinData = combinationsAdapter.getCombinationAndCoinData();
                try {
                    JSONArray jsonArray = new JSONArray();
                    int totalAmount = 0;

                    for (Pair<String, Integer> pair : combinationAndCoinData) {
                        String combination = pair.first;
                        int coinValue = pair.second;

                        JSONObject jsonObject = new JSONObject();
                        // parseInt drops leading zeros, so the combination "05" is sent as the
                        // number 5.
                        jsonObject.put("number", Integer.parseInt(combination));
                        jsonObject.put("coinValue", coinValue);
                        jsonObject.put("category", "1");
                        jsonObject.put("mid", sessionManager.getMid());
                        jsonArray.put(jsonObject);

                        // The total is summed again from the pairs, not read from the total_amount
                        // field.
                        totalAmount += coinValue; // Accumulate the total amount
                    }

                    // Build the request payload
                    JSONObject data = new JSONObject();
                    data.put("game", jsonArray);
                    data.put("totalCoin", totalAmount);
                    // The bet identifies the app by its package name and the user and market by
                    // the session ids.
                    data.put("app_id", getActivity().getPackageName());
                    data.put("u_id", sessionManager.getUid());
                    data.put("m_id", sessionManager.getMid());

                    checkAndSend(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            });



        return view;

    }
    private void removeCombinationItem(int position) {
        // A position outside 0 to count-1 is ignored, and the call does nothing.
        if (position >= 0 && position < combinationsAdapter.getItemCount()) {
            List<CombinationItem> currentList = combinationsAdapter.getCombinationItems();
            currentList.remove(position);
            combinationsAdapter.setCombinationItems(currentList);
        }
    }

    private void onSaveButtonClick() {
        // Get user input
        String normalNumberStr = crossing_number.getText().toString().trim();
        String coinValueStr = crossing_into_price.getText().toString().trim();

        // Validate input
        if (normalNumberStr.isEmpty() || !coinValueStr.matches("\\d{1,9}")) {
            Toast.makeText(getActivity(), "Please enter both crossing number and coin value", Toast.LENGTH_SHORT).show();
            return;
        }

        int coinValue = Integer.parseInt(coinValueStr);
         // Fixes the combination length, and with it the recursion depth, at two.
         int length = 2;  // Each combination has two digits

        // Generate combinations
        int[] normalNumberArray = convertStringToIntegerArray(normalNumberStr);
        // With n digits this gives n×n items, for example "123" gives 9: "11","12",…,"33".
        // Repeated digits give repeated items: "11" yields "11" four times.
        List<CombinationItem> combinations = generateCombinations("", normalNumberArray, length, coinValue);

        // Replaces any earlier list rather than adding to it, so rows removed from an earlier save
        // are gone.
        combinationsAdapter.setCombinationItems(combinations);
        // Calculate the total coins
        combinationsAdapter.getTotalCoins();

        // Clear EditText fields
        crossing_number.setText("");
        // Clearing the fields comes after the list is built, so the values have already been read.
        crossing_into_price.setText("");

    }

    @Override
    public void onTotalCoinsUpdated(int totalCoins) {
        // Show the updated total coins
        if (total_amount != null) {
            total_amount.setText(String.valueOf(totalCoins));
        } else {
            Toast.makeText(getActivity(), "totalCoinsTextView", Toast.LENGTH_SHORT).show();
            Log.e("CrossingFragment", "totalCoinsTextView is null");
        }
    }

    /**
     * With a count of 1, as used below, this just returns coinValue.
     */
    private static int calculateTotalCoins(int combinationCount, int coinValue) {
        return combinationCount * coinValue;
    }
    // Builds every digit string of the given length from the entered digits, repeats allowed
    private static List<CombinationItem> generateCombinations(String prefix, int[] normalNumberArray, int length, int coinValue) {
        List<CombinationItem> result = new ArrayList<>();
        // The base case is reached when the prefix has the target length, and that prefix becomes
        // one item carrying the full coin value.
        if (prefix.length() == length) {
            // Calculate total coins for this combination
            int totalCoins = calculateTotalCoins(1, coinValue);
            result.add(new CombinationItem(prefix, totalCoins));
        } else {
            for (int num : normalNumberArray) {
                // Digits are appended in input order, so items appear in that order: for "31" the
                // items are "33","31","13","11".
                result.addAll(generateCombinations(prefix + num, normalNumberArray, length, coinValue));
            }
        }
        return result;
    }

    /**
     * Character.getNumericValue returns -1 for characters with no numeric value, such as '-', and
     * 10 for 'a'. Such entries then become parts of the combination text.
     */
    private int[] convertStringToIntegerArray(String str) {
        int[] result = new int[str.length()];
        for (int i = 0; i < str.length(); i++) {
            result[i] = Character.getNumericValue(str.charAt(i));
        }
        return result;
    }

    /**
     * Returns a new mutable empty list for the initial adapter state.
     */
    private List<CombinationItem> generateCombinationItems() {
        return new ArrayList<>();
    }

    /**
     * Posts the bet as a JSON body. Status "1" shows the message and opens MainActivity in a new
     * task. Any other status only shows the message, and an HTTP error its code.
     */
    private void checkAndSend(JSONObject data) {
        // String.valueOf calls the JSONObject's toString, so the body is the serialized payload.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(data));

        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<GameModel> call = apiInterface.plc_gm(body);
        call.enqueue(new Callback<GameModel>() {
            @Override
            public void onResponse(@NonNull Call<GameModel> call, @NonNull Response<GameModel> response) {
                if (getActivity() == null) return; // the screen was left before the reply came
                if (response.isSuccessful()) {
                    // On a 2xx reply the body is used without a null check.
                    if (response.body().getStatus().equalsIgnoreCase("1")){
                        Toast.makeText(getActivity(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // On success, opens MainActivity with FLAG_ACTIVITY_NEW_TASK after showing
                        // the server's message.
                        getActivity().startActivity(new Intent(getActivity(), MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }else {
                        Toast.makeText(getActivity(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error shows only the status code.
                    Toast.makeText(getActivity(), "Error Code or Message : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GameModel> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
