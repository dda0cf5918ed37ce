/*
 * Turns a list of coin transaction records into rows showing a title, a signed amount, a date, a
 * time, an optional note and a transaction-id badge. In onBindViewHolder, the record's nature code
 * string picks the title, the amount's sign and colour, the badge background and whether the badge
 * is hidden. Codes "1" to "7" each have their own branch, and any other code falls to "Other".
 * Each branch parses the record's date-time text with the pattern yyyy-MM-dd HH:mm:ss and writes
 * it back as a separate date and a 12-hour time.
 */
package com.norvotia.dehli_satta.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.DepModel.CoinHistoryData;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CoinHistoryAdapter extends RecyclerView.Adapter<CoinHistoryAdapter.MyViewHolder> {
    SessionManager session;
    private final Context context;
    /**
     * Read by index on every bind and counted by getItemCount. The adapter keeps the caller's list
     * reference rather than a copy of its own.
     */
    List<CoinHistoryData> list;

    public CoinHistoryAdapter(Context context, List<CoinHistoryData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself. Passing the
        // parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_history_list, parent, false);
        this.session = new SessionManager(this.context);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The transaction id is written on button2, and button2 and the amount colour are reset,
        // before branching. Several branches then hide button2 or colour the amount, so a recycled
        // row keeps neither.
        holder.button2.setText("Transaction Id : " + this.list.get(position).getGameId());
        holder.button2.setVisibility(View.VISIBLE);
        holder.Txtcoin.setTextColor(this.context.getResources().getColor(R.color.black));
        // A non-empty note shows extrTx. An empty note hides it with GONE and clears its text, so
        // a recycled row cannot show a previous record's note.
        if (this.list.get(position).getCommentsForTransaction().length() > 0) {
            holder.extrTx.setVisibility(View.VISIBLE);
            holder.extrTx.setText(this.list.get(position).getCommentsForTransaction());
        } else {
            holder.extrTx.setVisibility(View.GONE);
            holder.extrTx.setText("");
        }
        // Nature codes are compared as strings, tested in order from "1" to "7". The first match
        // decides the whole row.
        if (this.list.get(position).getTrNature().equalsIgnoreCase("1")) {
            holder.text_title.setText(" Deposit ");
            // Only deposits round the amount. For example, "150.6" parses to 150.6 and Math.round
            // gives 151, so the row shows " + 151". Text that is not a number makes
            // Double.parseDouble throw NumberFormatException, which this method does not catch.
            int amount = (int) Math.round(Double.parseDouble(this.list.get(position).getCoin()));
            holder.Txtcoin.setText(" + " + String.valueOf(amount));
            holder.Txtcoin.setTextColor(this.context.getResources().getColor(R.color.greenbtn));
            holder.button2.setVisibility(View.GONE);
            holder.button2.setBackground(this.context.getResources().getDrawable(R.drawable.won_shape));
            try {
                // The parsed Date is formatted twice: once as yyyy-MM-dd for dateTxt, and once as
                // hh:mm a in the default locale for timeTxt. An hour of 14 and a minute of 30
                // therefore display as 02:30 followed by the locale's PM marker.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.list.get(position).getDateNTime());
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText("" + dateFormat.format(date));
                holder.timeTxt.setText("" + timeFormat.format(date));
                return;
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
        } else if (this.list.get(position).getTrNature().equalsIgnoreCase("2")) {
            holder.text_title.setText(" Withdrawal ");
            // Withdrawals and the later branches show the coin text exactly as received, with only
            // a sign prepended and no rounding.
            holder.Txtcoin.setText(" - " + this.list.get(position).getCoin());
            holder.button2.setVisibility(View.GONE);
            holder.Txtcoin.setTextColor(this.context.getResources().getColor(R.color.red_color));
            holder.button2.setBackground(this.context.getResources().getDrawable(R.drawable.wait_result_shape));
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.list.get(position).getDateNTime());
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText("" + dateFormat.format(date));
                holder.timeTxt.setText("" + timeFormat.format(date));
                return;
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
        } else if (this.list.get(position).getTrNature().equalsIgnoreCase("3")) {
            holder.text_title.setText(" Bonus ");
            holder.Txtcoin.setText(" + " + this.list.get(position).getCoin());
            holder.Txtcoin.setTextColor(this.context.getResources().getColor(R.color.greenbtn));
            holder.button2.setBackground(this.context.getResources().getDrawable(R.drawable.won_shape));
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.list.get(position).getDateNTime());
                // In the Bonus branch the badge is hidden only after the parse succeeds. If the
                // date text fails to parse, the badge stays visible from the reset above, showing
                // the transaction id.
                holder.button2.setVisibility(View.GONE);
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText("" + dateFormat.format(date));
                holder.timeTxt.setText("" + timeFormat.format(date));
                return;
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
        } else if (this.list.get(position).getTrNature().equalsIgnoreCase("4")) {
            // Game Played never hides the badge, so these rows keep the transaction id visible on
            // the wait_result_shape background.
            holder.text_title.setText(" Game Played ");
            holder.Txtcoin.setText(" - " + this.list.get(position).getCoin());
            holder.Txtcoin.setTextColor(this.context.getResources().getColor(R.color.yello_dark));
            holder.button2.setBackground(this.context.getResources().getDrawable(R.drawable.wait_result_shape));
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.list.get(position).getDateNTime());
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText("" + dateFormat.format(date));
                holder.timeTxt.setText("" + timeFormat.format(date));
                return;
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
        } else if (this.list.get(position).getTrNature().equalsIgnoreCase("5")) {
            // For Win Amount, the green colour and the hidden badge are both applied inside the
            // try, after parsing. A failed parse leaves the amount in the default black with the
            // badge shown. The title and amount below are still set, because this branch does not
            // return from the try.
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.list.get(position).getDateNTime());
                holder.Txtcoin.setTextColor(this.context.getResources().getColor(R.color.greenbtn));
                holder.button2.setVisibility(View.GONE);
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText("" + dateFormat.format(date));
                holder.timeTxt.setText("" + timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.text_title.setText(" Win Amount ");
            holder.Txtcoin.setText(" + " + this.list.get(position).getCoin());
            holder.button2.setBackground(this.context.getResources().getDrawable(R.drawable.won_shape));
        } else if (this.list.get(position).getTrNature().equalsIgnoreCase("6")) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.list.get(position).getDateNTime());
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText("" + dateFormat.format(date));
                holder.timeTxt.setText("" + timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.text_title.setText(" Referral ");
            holder.Txtcoin.setText(" + " + this.list.get(position).getCoin());
            holder.button2.setBackground(this.context.getResources().getDrawable(R.drawable.won_shape));
        } else if (this.list.get(position).getTrNature().equalsIgnoreCase("7")) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.list.get(position).getDateNTime());
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText("" + dateFormat.format(date));
                holder.timeTxt.setText("" + timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.text_title.setText(" Game Commission ");
            holder.Txtcoin.setText(" + " + this.list.get(position).getCoin());
            holder.button2.setBackground(this.context.getResources().getDrawable(R.drawable.won_shape));
        } else {
            holder.text_title.setText(" Other ");
            // For unknown codes the coin value is shown with no sign, in the plain colour.
            holder.Txtcoin.setText(this.list.get(position).getCoin());
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(this.list.get(position).getDateNTime());
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                holder.dateTxt.setText("" + dateFormat.format(date));
                holder.timeTxt.setText("" + timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The badge for unknown codes stays visible with the won_shape background, so the
            // transaction id is shown.
            holder.button2.setBackground(this.context.getResources().getDrawable(R.drawable.won_shape));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so the RecyclerView shows nothing instead of
        // failing.
        if (this.list != null) {
            return this.list.size();
        }
        return 0;
    }

    /**
     * Looks up the six text views once per inflated row, so binding does no view searches. The
     * date goes to textView15 and the time to textView14.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Txtcoin;
        TextView button2;
        TextView dateTxt;
        TextView extrTx;
        TextView text_title;
        TextView timeTxt;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.text_title = itemView.findViewById(R.id.text_title);
            this.Txtcoin = itemView.findViewById(R.id.Txtcoin);
            this.dateTxt = itemView.findViewById(R.id.textView15);
            this.timeTxt = itemView.findViewById(R.id.textView14);
            this.button2 = itemView.findViewById(R.id.button2);
            this.extrTx = itemView.findViewById(R.id.extrTx);
        }
    }
}
