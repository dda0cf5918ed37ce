/*
 * Lists markets as cards whose circle depends on the play status. Status "1" turns the circle into
 * a Play button that saves the market id in the session and opens GameScreen with that id as
 * "MID". Status "4" shows the market result on the live shape, and any other status shows it on
 * the chart shape.
 */
package com.norvotia.dehli_satta.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.norvotia.dehli_satta.activity.GameScreen;

import java.util.List;

public class Market_all_game_adapter extends RecyclerView.Adapter<Market_all_game_adapter.MyViewHolder> {

    List<MarketData> list;
    private final Context context;

    String bttype;
    SessionManager session;


    public Market_all_game_adapter(Context context, List<MarketData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item_layout, parent,
                        false);
        // The session made here is the one that the Play click later writes the market id to.
        session = new SessionManager(context);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.mName.setText(list.get(position).getMarketName());
        // The status is compared ignoring case, so a null status throws here.
        if (list.get(position).getPlayStatus().equalsIgnoreCase("1")){
            holder.constraintLayout.setBackground(context.getDrawable(R.drawable.play_circle_shape));
            holder.txt.setText("Play");
            holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The market id is saved to the session before GameScreen starts, and it is
                    // also passed as the "MID" extra. The position is the one captured at bind
                    // time.
                    session.setMid(list.get(position).getMarketId());
                    context.startActivity(new Intent(context, GameScreen.class).putExtra("MID",list.get(position).getMarketId()));
                }
            });
        } else if (list.get(position).getPlayStatus().equalsIgnoreCase("4")) {
            holder.constraintLayout.setBackground(context.getDrawable(R.drawable.live_result_circle_shape));
            holder.txt.setText(list.get(position).getMarketResult());
            // The listener is cleared because a recycled holder may still carry the Play listener
            // from a playable row; without this, a finished market would open GameScreen.
            holder.constraintLayout.setOnClickListener(null);
        }else {
            holder.constraintLayout.setBackground(context.getDrawable(R.drawable.chart_circle_shape));
            holder.txt.setText(list.get(position).getMarketResult());
            holder.constraintLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {

        // A null list shows no cards instead of throwing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        TextView txt;
        ConstraintLayout constraintLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tx);
            constraintLayout = itemView.findViewById(R.id.constraintLayout2);
            txt = itemView.findViewById(R.id.txt);

        }
    }



}
