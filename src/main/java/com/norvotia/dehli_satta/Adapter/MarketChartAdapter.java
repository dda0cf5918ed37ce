/*
 * Lists chart rows, one per ChartData, showing each market's name and result. A result of "**"
 * gets the red shape with white text; any other result gets the normal shape with black text.
 */
package com.norvotia.dehli_satta.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.ChartModel.ChartData;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;

import java.util.List;

public class MarketChartAdapter extends RecyclerView.Adapter<MarketChartAdapter.MyViewHolder> {

    List<ChartData> list;
    private final Context context;

    SessionManager session;

    public MarketChartAdapter(Context context, List<ChartData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chart_list, parent,
                        false);
        // A SessionManager is made for each holder and replaces the previous one.
        session = new SessionManager(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.mName.setText(list.get(position).getMarketName());
        holder.number.setText(list.get(position).getResult());
        // The comparison ignores case and calls getResult directly, so every row needs a non-null
        // result. Both branches set the background and the text colour because recycled holders
        // keep the look of an earlier row.
        if (list.get(position).getResult().equalsIgnoreCase("**")){
            holder.constraintLayout4.setBackground(ContextCompat.getDrawable(context,R.drawable.layout_shape_red));
            holder.number.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else {
            holder.constraintLayout4.setBackground(ContextCompat.getDrawable(context,R.drawable.layout_shape));
            holder.number.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
    }

    @Override
    public int getItemCount() {

        // A null list shows an empty chart instead of throwing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mName,number;
        ConstraintLayout constraintLayout4;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The market name goes into textView2 and the result into number, whose parent
            // constraintLayout4 carries the coloured shape.
            mName = itemView.findViewById(R.id.textView2);
            number = itemView.findViewById(R.id.number);
            constraintLayout4 = itemView.findViewById(R.id.constraintLayout4);

        }
    }

}
