/*
 * Shows one RecyclerView row per upcoming market, with its name, start, end and result times and a
 * short detail line. The constructor keeps the caller's list, onCreateViewHolder inflates the card
 * layout, and onBindViewHolder copies the fields of the market at the bound position into the
 * holder's five text views.
 */
package com.norvotia.dehli_satta.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.MarketModel.MarketData;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;

import java.util.List;

public class Market_upcoming_game_adapter extends RecyclerView.Adapter<Market_upcoming_game_adapter.MyViewHolder> {


    private final Context context;
    String bttype;
    List<MarketData> list;
    SessionManager session;


    /**
     * The list is stored by reference, so this adapter reads the same list object the caller
     * holds.
     */
    public Market_upcoming_game_adapter(Context context, List<MarketData> lst) {
        this.context = context;
        this.list = lst;
    }


    @NonNull
    @Override
    public Market_upcoming_game_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcomming_card_item, parent, false);
        session = new SessionManager(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Market_upcoming_game_adapter.MyViewHolder holder, int position) {
        // All five texts are written on every bind, so a recycled card never keeps a value from
        // the market it showed before.
        holder.mName.setText(list.get(position).getMarketName());
        holder.categorystarttime.setText(list.get(position).getMarketStartTime());
        holder.categoryendtime.setText(list.get(position).getMarketEndTime());
        holder.categoryresulttime.setText(list.get(position).getMarketResultTime());
        // The view named holidayDetails receives the market's short details string.
        holder.holidayDetails.setText(list.get(position).getMarketShortDetails());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so an adapter built before data arrives shows an empty
        // list.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * Holds the card's five text views, found once when the card is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mName,categorystarttime,categoryendtime,categoryresulttime,holidayDetails;

        public MyViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.categoryname);
            categorystarttime = itemView.findViewById(R.id.categorystarttime);
            categoryendtime = itemView.findViewById(R.id.categoryendtime);
            categoryresulttime = itemView.findViewById(R.id.categoryresulttime);
            holidayDetails = itemView.findViewById(R.id.holidayDetails);
        }

    }


}
