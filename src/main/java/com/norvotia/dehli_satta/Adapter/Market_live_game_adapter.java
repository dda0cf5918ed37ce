/*
 * Lists live markets with their name and their opening and closing times, converted from 24-hour
 * "HH:mm" to 12-hour "hh:mm a". Tapping a row's layout saves the market id in the session and
 * opens GameScreen with that id as "MID". The click listener is set once per holder in its
 * constructor and finds its row through getAdapterPosition at tap time, so it follows the holder
 * through recycling.
 */
package com.norvotia.dehli_satta.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.MarketModel.MarketData;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.activity.GameScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Market_live_game_adapter extends RecyclerView.Adapter<Market_live_game_adapter.MyViewHolder> {

    List<MarketData> list;
    private final Context context;

    String bttype;

    SessionManager session;


    public Market_live_game_adapter(Context context, List<MarketData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_game_item, parent,
                        false);
        session = new SessionManager(context);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // If a time cannot be parsed, convertTimeFormat returns null, and the TextView then shows
        // empty text.
        String openTime = convertTimeFormat(list.get(position).getMarketStartTime());
        holder.mrOpenTime.setText(openTime);


        String closeTime = convertTimeFormat(list.get(position).getMarketEndTime());
        holder.marclosetime.setText(closeTime);

        holder.mName.setText(list.get(position).getMarketName());
    }

    @Override
    public int getItemCount() {

        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Parses "HH:mm" and formats the result as "hh:mm a", both in the default locale; "18:30"
     * becomes "06:30 PM" in an English locale. When parsing fails, the error is printed and null
     * is returned.
     */
    public static String convertTimeFormat(String inputTime) {

        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

        try {
            Date date = inputFormat.parse(inputTime);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout constGamePlay;
        TextView mName;
        TextView mrOpenTime;
        TextView marclosetime;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            mrOpenTime = itemView.findViewById(R.id.mrOpenTime);
            marclosetime = itemView.findViewById(R.id.marclosetime);
            // The listener is attached here, once per holder, rather than in onBindViewHolder.
            constGamePlay = itemView.findViewById(R.id.liveallsection);
            constGamePlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // session is the SessionManager made in onCreateViewHolder; it is assigned
                    // after this constructor returns but before any tap can happen. The tap must
                    // land while the holder is bound, because getAdapterPosition returns
                    // NO_POSITION (-1) otherwise.
                    session.setMid(list.get(getAdapterPosition()).getMarketId());
                    context.startActivity(new Intent(context, GameScreen.class).putExtra("MID",list.get(getAdapterPosition()).getMarketId()));
                }
            });

        }
    }



}
