/*
 * Lists recent market results, one card per entry, showing the market name, its last update time
 * and its result. onCreateViewHolder inflates the card, the holder finds its three text views
 * once, and onBindViewHolder copies the values of the entry at the bound position into them.
 */
package com.norvotia.dehli_satta.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.RecentResult.RecentResultData;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;

import java.util.List;

public class Recent_market_result_adapter extends RecyclerView.Adapter<Recent_market_result_adapter.MyViewHolder> {


    private final Context context;

    List<RecentResultData> list;
    SessionManager session;


    /**
     * The list is kept by reference; the caller's later edits are read by this adapter.
     */
    public Recent_market_result_adapter(Context context, List<RecentResultData> lst) {
        this.context = context;
        this.list = lst;
    }


    @NonNull
    @Override
    public Recent_market_result_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_result_card_item, parent, false);
        session = new SessionManager(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Recent_market_result_adapter.MyViewHolder holder, int position) {
        // Every text is set on each bind, so recycled cards are fully overwritten.
        holder.mName.setText(list.get(position).getMarketName());
        holder.respubtime.setText(list.get(position).getMarketLastUpdateTime());
        holder.resultNum.setText(list.get(position).getMarketResult());
    }


    @Override
    public int getItemCount() {
        // With a null list the adapter reports no rows rather than throwing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * Caches the three text views of one recent-result card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mName, respubtime;
        TextView resultNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mname);
            respubtime = itemView.findViewById(R.id.respubtime);
            resultNum = itemView.findViewById(R.id.resultNum);
        }

    }


}
