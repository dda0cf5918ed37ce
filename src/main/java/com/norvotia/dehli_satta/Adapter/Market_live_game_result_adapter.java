/*
 * Shows one RecyclerView row per market and switches each row between a published-result state and
 * a pending state. The constructor keeps the caller's list, onCreateViewHolder inflates the row
 * layout, and onBindViewHolder reads the market at the bound position to fill that row's holder.
 * Rows are recycled, so every bind sets the visibility of both the result block and the live flag,
 * and no state carries over from a market shown earlier.
 */
package com.norvotia.dehli_satta.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.MarketModel.MarketData;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;

import java.util.List;

public class Market_live_game_result_adapter extends RecyclerView.Adapter<Market_live_game_result_adapter.MyViewHolder> {


    private final Context context;

    List<MarketData> list;
    SessionManager session;


    /**
     * The list is kept by reference, not copied, so changes the caller makes to it are seen by
     * this adapter.
     */
    public Market_live_game_result_adapter(Context context, List<MarketData> lst) {
        this.context = context;
        this.list = lst;
    }


    @NonNull
    @Override
    public Market_live_game_result_adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_result_item, parent, false);
        session = new SessionManager(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Market_live_game_result_adapter.MyViewHolder holder, int position) {
        holder.mName.setText(list.get(position).getMarketName());
        // Play status "4" means the result has been published
        if (list.get(position).getPlayStatus().equalsIgnoreCase("4")){
            holder.number.setText(list.get(position).getMarketResult());
            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.liveflag.setVisibility(View.GONE);
            holder.announce.setText("Winner Number Announced");
        }else {
            holder.resultLayout.setVisibility(View.GONE);
            holder.liveflag.setVisibility(View.VISIBLE);
            holder.announce.setText("Result to be announce soon");
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing on size().
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }


    /**
     * Looks up each child view once per inflated row, so binding only sets values on stored
     * references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mName, liveflag, announce;
        ConstraintLayout resultLayout;
        TextView number;

        public MyViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.textView2);
            announce = itemView.findViewById(R.id.textView3);
            liveflag = itemView.findViewById(R.id.liveflag);
            number = itemView.findViewById(R.id.number);
            resultLayout = itemView.findViewById(R.id.constraintLayout4);
        }

    }


}
