/*
 * Shows a grid of jodi numbers parsed from the "jodi_data" array of a JSON string, keeps each
 * row's coin amount in that same JSONArray, and builds and posts a bet request from it. Coin
 * changes come in through updateCoinValueAndNumber or removeCoin. Each one edits the row object in
 * place, refreshes that row, recomputes the total for the listener and keeps selectedPositions in
 * step. sendSelectedDataToServer then reads selectedPositions and the session minimum bet to build
 * the JSON body. checkAndSend posts that body through Retrofit and answers with a toast. Tapping a
 * row opens a CustomDialog with that row's number, position and coins.
 */
package com.norvotia.dehli_satta.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.GameModel.GameModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.CustomDialog;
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

public class JodiAdapter extends RecyclerView.Adapter<JodiAdapter.ViewHolder> {

    /**
     * Each row is an object with "jodi_num" and "coins". The constructor string must hold a
     * "jodi_data" array; otherwise this field stays null and every method that reads it fails.
     */
    private JSONArray jodiData;
    private OnJodiUpdateListener listener;
    private Context context;
    private RecyclerView recyclerView;
    private ApiInterface apiInterface;
    /**
     * Assigned in onCreateViewHolder, so at least one holder must have been created before
     * sendSelectedDataToServer or calculateTotalCoins runs.
     */
    SessionManager sessionManager;

    /**
     * Holds the positions whose coins are above zero, in the order they first became positive,
     * with no duplicates. The values are boxed Integers so that remove takes the value rather than
     * an index.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public void setOnJodiUpdateListener(OnJodiUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the activity as the context and keeps the RecyclerView that the row dialog and
     * sendSelectedDataToServer use. A JSON error is only printed.
     */
    public JodiAdapter(FragmentActivity activity, String jodiDataString, RecyclerView recyclerView) {
        context = activity;
        this.recyclerView = recyclerView;
        try {
            JSONObject jsonObject = new JSONObject(jodiDataString);
            jodiData = jsonObject.getJSONArray("jodi_data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cardveiw_item_number, parent, false);
        // Each created holder replaces the previous SessionManager; all of them are built on the
        // same context.
        sessionManager = new SessionManager(context);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            JSONObject jsonObject = jodiData.getJSONObject(position);
            holder.jodiNumTextView.setText(jsonObject.getString("jodi_num"));
            holder.number.setText(jsonObject.getString("jodi_num"));
            holder.coinsTextView.setText(String.valueOf(jsonObject.getInt("coins")));

            // Both branches set both layouts, because a recycled holder keeps the visibility of
            // the row it showed before.
            if (jsonObject.getInt("coins") > 0) {
                holder.main_con.setVisibility(View.VISIBLE);
                holder.main_con_empty.setVisibility(View.GONE);
            } else {
                holder.main_con.setVisibility(View.GONE);
                holder.main_con_empty.setVisibility(View.VISIBLE);
            }


            // The lambda captures this row object, so it reads the coins at tap time. A row that
            // was later set to 20 opens the dialog with 20.
            holder.itemView.setOnClickListener(view -> {
                try {
                    int coins = jsonObject.getInt("coins");
                    showCustomDialog(jsonObject.getString("jodi_num"), position, recyclerView, coins);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            });

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getItemCount() {
        return jodiData.length();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView jodiNumTextView;
        TextView coinsTextView;
        TextView number;
        ConstraintLayout main_con, main_con_empty;

        public ViewHolder(View itemView) {
            super(itemView);
            jodiNumTextView = itemView.findViewById(R.id.textView23);
            number = itemView.findViewById(R.id.number);
            main_con_empty = itemView.findViewById(R.id.main_con_empty);
            main_con = itemView.findViewById(R.id.main_con);
            coinsTextView = itemView.findViewById(R.id.textView25);
        }
    }

    /**
     * Sums "coins" over every row, not only the selected ones, and reports the total twice: once
     * as onJodiUpdate(-1, total) through updateValue and once through onTotalCoinsChanged. A row
     * that fails to parse is printed and skipped.
     */
    private void updateTotalCoins() {
        int total = 0;
        for (int i = 0; i < jodiData.length(); i++) {
            try {
                JSONObject jsonObject = jodiData.getJSONObject(i);
                total += jsonObject.getInt("coins");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        updateValue(total);
        if (listener != null) {
            listener.onTotalCoinsChanged(total);
        }
    }

    /**
     * The JSON object is edited in place, so the row and later totals see the new value at once.
     * The total is recomputed before selectedPositions changes. For example, setting 15 coins on
     * position 3 adds 3 to the list once, and setting it back to 0 removes it. A negative count
     * leaves the list unchanged.
     */
    public void updateCoinValueAndNumber(int position, int newCoins, String newNumber) {
        try {
            JSONObject jsonObject = jodiData.getJSONObject(position);
            jsonObject.put("coins", newCoins);
            notifyItemChanged(position); // Refresh the UI for this item

            updateTotalCoins();

            if (newCoins > 0 && !selectedPositions.contains(position)) {
                selectedPositions.add(position);
            } else if (newCoins == 0 && selectedPositions.contains(position)) {
                // The Integer cast selects remove(Object), which removes the value and not the
                // element at that index.
                selectedPositions.remove((Integer) position);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateValue(int value) {
        if (listener != null) {
            listener.onJodiUpdate(-1, value); // Pass position as -1 if it's not specific to an item
        }
    }

    /**
     * Passes the tapped row's jodi number, its position, the RecyclerView and its current coins to
     * a CustomDialog.
     */
    private void showCustomDialog(String jodi, Integer position, RecyclerView recyclerView, int coins) {
        CustomDialog customDialog = new CustomDialog(context, jodi, position, recyclerView, coins, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        customDialog.show();
    }

    /**
     * Only selected rows whose coins reach the session minimum bet go into "game", and totalCoin is
     * the sum of those. For example, with a minimum of 10 and rows of 5 and 20, "game" has only the
     * 20 entry and totalCoin is 20.
     */
    public void sendSelectedDataToServer() {
        // The RecyclerView must hold a JodiAdapter, or this cast throws ClassCastException.
        JodiAdapter adapter = (JodiAdapter) recyclerView.getAdapter();
        List<Integer> selectedPositions = adapter.getSelectedPositions();

        JSONArray gameArray = new JSONArray();

        for (int position : selectedPositions){
            try {
                JSONObject jsonObject = adapter.jodiData.getJSONObject(position);
                String jodiNum = jsonObject.getString("jodi_num");
                int coins = jsonObject.getInt("coins");
                // The session minimum is parsed again for every row; a non-numeric value throws
                // NumberFormatException, which this catch does not handle. Because jodi_num is
                // sent as an int, a leading zero is dropped: "05" is sent as 5.
                if (coins >= Integer.parseInt(sessionManager.getKeyMinBet())){
                JSONObject gameData = new JSONObject();
                gameData.put("number", Integer.parseInt(jodiNum));
                gameData.put("coinValue", coins);
                gameData.put("category", "1");
                gameData.put("mid", sessionManager.getMid());
                gameArray.put(gameData);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A JSON error here is printed, and the partly filled object is still sent.
        JSONObject dataToSend = new JSONObject();
        try {
            dataToSend.put("totalCoin", calculateTotalCoins());
            dataToSend.put("app_id", context.getPackageName());
            dataToSend.put("u_id", sessionManager.getUid());
            dataToSend.put("m_id", sessionManager.getMid());
            dataToSend.put("game", gameArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("FadeMove", "sendSelectedDataToServer: " + dataToSend.toString());
        checkAndSend(dataToSend);
    }

    /**
     * Walks every row, not just selectedPositions, and adds only the coins that reach the minimum
     * bet. With a minimum of 10 and rows of 5, 10 and 30, the result is 40.
     */
    private int calculateTotalCoins() {
        int totalCoins = 0;
        for (int i = 0; i < jodiData.length(); i++) {
            try {
                JSONObject jsonObject = jodiData.getJSONObject(i);
                if (jsonObject.getInt("coins") >= Integer.parseInt(sessionManager.getKeyMinBet())) {
                    totalCoins += jsonObject.getInt("coins");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return totalCoins;
    }

    /**
     * Returns the live list rather than a copy, so callers see the adapter's selection and can
     * change it.
     */
    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Any positive count is reset to zero. The row stays in place with zero coins and leaves
     * selectedPositions.
     */
    public void removeCoin(int position) {
        try {
            // Get the JSONObject at the specified position
            JSONObject jsonObject = jodiData.getJSONObject(position);
            // A row already at zero is left alone, with no refresh and no listener call.
            int coins = jsonObject.getInt("coins");

            // Check if there are coins to remove
            if (coins > 0) {
                // Reset the coin count to zero
                int newCoins = 0;
                jsonObject.put("coins", newCoins);

                // The row is no longer a bet; it keeps its place so later numbers do not shift
                selectedPositions.remove((Integer) position);
                // Notify the adapter that the item at the specific position has been updated
                notifyItemChanged(position);

                // Recalculate the total coins after the change
                updateTotalCoins();

                // Notify the listener about the updated item
                if (listener != null) {
                    // This reports the row's position and 0, whereas updateTotalCoins reports -1
                    // and the total.
                    listener.onJodiUpdate(position, newCoins);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    ////////*****SEND REQUEST TO THE SERVER*********///////////

    //  CHECK AND SEND DATA AND SHOW RESPONSE

    private void checkAndSend(JSONObject data) {
        Log.d("FadeMove", "checkAndSend: " + data.toString());
        // The JSON text is sent with an application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), String.valueOf(data));
        // A new ApiInterface is built on every send.
        apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<GameModel> call = apiInterface.plc_gm(body);
        // enqueue runs the request in the background, and Retrofit on Android delivers onResponse
        // and onFailure on the main thread, where the toasts can be shown.
        call.enqueue(new Callback<GameModel>() {
            @Override
            public void onResponse(Call<GameModel> call, Response<GameModel> response) {
                if (response.isSuccessful()) {


                    // Status "1" means the bet was placed: the server message is shown and
                    // MainActivity starts. FLAG_ACTIVITY_NEW_TASK lets startActivity work from a
                    // non-Activity context. A non-2xx response shows its code.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Error Code or Message : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GameModel> call, Throwable t) {
                // Network and conversion failures show the message of the throwable.
                Toast.makeText(context, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }


    /**
     * Host callbacks. onJodiUpdate with -1 carries the running total, and with a real position it
     * carries that row's new coins. onTotalCoinsChanged carries the total after each change.
     */
    public interface OnJodiUpdateListener {
        void onJodiUpdate(int position, int newCoins);

        void onTotalCoinsChanged(int totalCoins);

        void onSendDataToServer();
    }
}
