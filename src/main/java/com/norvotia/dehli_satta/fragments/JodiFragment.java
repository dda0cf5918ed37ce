/*
 * Shows a five-column grid of entries from JodiDataGenerator through JodiAdapter and keeps a total
 * field in step with the adapter's coin total. The fragment registers itself as the adapter's
 * listener, so each onTotalCoinsChanged call writes the new total to total_amount. The place-a-bet
 * button hands the sending of the selected entries to the adapter.
 */
package com.norvotia.dehli_satta.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Adapter.JodiAdapter;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.JodiDataGenerator;

public class JodiFragment extends Fragment implements JodiAdapter.OnJodiUpdateListener {

    RecyclerView recyclerView;
    JodiAdapter jodiAdapter;
    TextView total_amount;
    AppCompatButton place_a_bet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jodi_game, container, false);

        recyclerView = view.findViewById(R.id.recyclerView_history);
        total_amount = view.findViewById(R.id.total_amount);
        view.findViewById(R.id.place_a_bet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callSendSelectedDataToServer();
            }
        });




        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The adapter is given the RecyclerView itself as well as the generated data, and the
        // listener is set before the adapter is attached.
        jodiAdapter = new JodiAdapter(getActivity(), JodiDataGenerator.generateJodiData(), recyclerView);
        jodiAdapter.setOnJodiUpdateListener(this);
        recyclerView.setAdapter(jodiAdapter);

        return view;
    }

    private void callSendSelectedDataToServer() {
        // jodiAdapter is set in onCreateView before the button can be tapped. The else branch only
        // reports the case where it is missing and sends nothing.
        if (jodiAdapter != null) {
            jodiAdapter.sendSelectedDataToServer();
        } else {
            Toast.makeText(getActivity(), "JodiAdapter is not initialized", Toast.LENGTH_SHORT).show();
            Log.e("JodiFragment", "JodiAdapter is not initialized");
        }
    }

    /**
     * Per-entry updates are ignored; only the total reaches the screen.
     */
    @Override
    public void onJodiUpdate(int position, int amount) {

    }

    @Override
    public void onTotalCoinsChanged(int totalCoins) {
        total_amount.setText(String.valueOf(totalCoins));
    }

    /**
     * Left empty; the sending itself happens inside the adapter's sendSelectedDataToServer.
     */
    @Override
    public void onSendDataToServer() {

    }
}
