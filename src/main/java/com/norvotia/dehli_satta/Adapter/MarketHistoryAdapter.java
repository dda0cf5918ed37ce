/*
 * Shows a player's bet history: each HistoryData becomes a title with the market, game type and
 * played number, plus a status button, a coin amount and a date and time. Won rows show the
 * winning coins and the result update time; all other rows show the played coins and the post
 * time. The status strings are compared ignoring case, and each branch sets both the text and the
 * background so that recycled holders do not keep an earlier row's state.
 */
package com.norvotia.dehli_satta.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.HistoryModel.HistoryData;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MarketHistoryAdapter extends RecyclerView.Adapter<MarketHistoryAdapter.MyViewHolder> {

    List<HistoryData> list;
    private final Context context;

    SessionManager session;

    public MarketHistoryAdapter(Context context, List<HistoryData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_list, parent,
                        false);
        session = new SessionManager(context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Game type "1" is Jodi and "2" is Haruf Andar. Any other value, including unknown ones,
        // is labelled Haruf Bahar.
        if (list.get(position).getGameTyp().equalsIgnoreCase("1")){
            holder.text_title.setText(list.get(position).getMarketName()+" Jodi Game \n Played Number : "+
                    list.get(position).getPlNum());
        } else if (list.get(position).getGameTyp().equalsIgnoreCase("2")) {
            holder.text_title.setText(list.get(position).getMarketName()+" Haruf Andar Game \n Played Number : "+
                    list.get(position).getPlNum());
        }else {
            holder.text_title.setText(list.get(position).getMarketName()+" Haruf Bahar Game \n Played Number : "+
                    list.get(position).getPlNum());
        }

        // isWon "0" means the result is pending and "1" means won; any other value is shown as a
        // loss.
        if (list.get(position).getIsWon().equalsIgnoreCase("0")){
            holder.button2.setText("Wait For Result");
            holder.button2.setBackground(context.getResources().getDrawable(R.drawable.wait_result_shape));
        } else if (list.get(position).getIsWon().equalsIgnoreCase("1")) {
            holder.button2.setText("Congratulations Your Number Won");
            holder.button2.setBackground(context.getResources().getDrawable(R.drawable.won_shape));
        }else {
            holder.button2.setText("Batter Luck Next Time");
            holder.button2.setBackground(context.getResources().getDrawable(R.drawable.text_shape));
        }

        // The won test is repeated here to pick both the coin field and the timestamp field.
        if (list.get(position).getIsWon().equalsIgnoreCase("1")){
            holder.Txtcoin.setText(list.get(position).getWinCoin());
            try {
                // The timestamp must match "yyyy-MM-dd HH:mm:ss". It is split into a date and a
                // 12-hour time, so 14:05:00 shows as 02:05 PM. If parsing fails, the error is
                // printed and the date and time views keep whatever a recycled holder showed
                // before.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = inputFormat.parse(list.get(position).getGameResultUpdateTime());
                DateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeformat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText(""+dateformatter.format(date));
                holder.timeTxt.setText(""+timeformat.format(date));

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else {
            // Lost and pending rows show the stake rather than a win, dated by the time the bet
            // was posted.
            holder.Txtcoin.setText(list.get(position).getPlCoin());
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = inputFormat.parse(list.get(position).getGamePostDatetTime());
                DateFormat dateformatter = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeformat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText(""+dateformatter.format(date));
                holder.timeTxt.setText(""+timeformat.format(date));

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {

        // A null list shows an empty history instead of throwing.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView text_title,button2,dateTxt,timeTxt;
        TextView Txtcoin;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_title);
            Txtcoin = itemView.findViewById(R.id.Txtcoin);
            // textView15 holds the date and textView14 holds the time; button2 is a TextView that
            // is styled as a status badge.
            dateTxt = itemView.findViewById(R.id.textView15);
            timeTxt = itemView.findViewById(R.id.textView14);
            button2 = itemView.findViewById(R.id.button2);

        }
    }



}
