/*
 * Keeps an in-memory list of combination entries, each with a coin amount, and shows each entry as
 * a row with a remove control. Adding or removing through the adapter sums the coins again,
 * reports the new total to a TotalCoinsCallback and refreshes every row. Each constructor sets
 * only one of context and callback: with a FragmentActivity, a recount shows a Toast using that
 * context; with a callback, the context stays null. Pressing remove passes the row position to the
 * registered listener and then recounts, so the listener is expected to change the list first.
 */
package com.norvotia.dehli_satta.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Model.CombinationItem;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.fragments.TotalCoinsCallback;

import java.util.ArrayList;
import java.util.List;

public class CombinationsAdapter extends RecyclerView.Adapter<CombinationsAdapter.ViewHolder> {
    private List<CombinationItem> combinationItems;
    Context context;
    private OnRemoveItemClickListener removeItemClickListener;
    private TotalCoinsCallback totalCoinsCallback;
    /**
     * Cached sum of every item's coins. It is recomputed in full by updateTotalCoins rather than
     * adjusted step by step.
     */
    int totalCoins = 0;

    public interface OnRemoveItemClickListener {
        void onRemoveItemClick(int position);
    }

    public List<CombinationItem> getCombinationItems() {
        return this.combinationItems;
    }

    /**
     * Replaces the list reference without recounting, so the cached total is stale until
     * getTotalCoins or a later add or remove runs.
     */
    public void setCombinationItems(List<CombinationItem> combinationItems) {
        this.combinationItems = combinationItems;
        notifyDataSetChanged();
    }

    public void setOnRemoveItemClickListener(OnRemoveItemClickListener listener) {
        this.removeItemClickListener = listener;
    }

    public CombinationsAdapter(FragmentActivity activity) {
        this.combinationItems = new ArrayList<>();
        this.context = activity;
    }

    public CombinationsAdapter(TotalCoinsCallback totalCoinsCallback) {
        this.combinationItems = new ArrayList<>();
        this.totalCoinsCallback = totalCoinsCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.combinations_test_lay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CombinationItem combinationItem = this.combinationItems.get(position);
        holder.bind(combinationItem);
    }

    @Override
    public int getItemCount() {
        return this.combinationItems.size();
    }

    /**
     * Appends to the current list. For example, rows holding 10 and 20 coins plus a new item of 5
     * give a total of 35, which is sent to the callback.
     */
    public void addCombinationItems(List<CombinationItem> newItems) {
        this.combinationItems.addAll(newItems);
        updateTotalCoins();
        notifyDataSetChanged();
    }

    public void removeCombinationItem(int position) {
        // An out-of-range position is ignored, with no recount and no notification.
        if (position >= 0 && position < this.combinationItems.size()) {
            this.combinationItems.remove(position);
            updateTotalCoins();
            notifyItemRemoved(position);
        }
    }

    /**
     * Builds one pair per item in list order, with duplicates kept, pairing the combination text
     * with its coins for the caller to submit.
     */
    public List<Pair<String, Integer>> getCombinationAndCoinData() {
        List<Pair<String, Integer>> dataList = new ArrayList<>();
        for (CombinationItem item : this.combinationItems) {
            dataList.add(new Pair<>(item.getCombination(), item.getTotalCoins()));
        }
        return dataList;
    }

    /**
     * Recounts on every call, so the value holds even after setCombinationItems. Each call also
     * fires the callback, or the Toast, and a full refresh.
     */
    public int getTotalCoins() {
        updateTotalCoins();
        return this.totalCoins;
    }

    private void updateTotalCoins() {
        this.totalCoins = 0;
        for (CombinationItem item : this.combinationItems) {
            this.totalCoins += item.getTotalCoins();
        }
        if (this.totalCoinsCallback != null) {
            this.totalCoinsCallback.onTotalCoinsUpdated(this.totalCoins);
        } else {
            // This branch is taken whenever no callback was supplied, which is the case after the
            // FragmentActivity constructor.
            Toast.makeText(this.context, "totalCoinsCallback = null", Toast.LENGTH_SHORT).show();
        }
        // Rebinds every row after each recount, including the recount inside
        // removeCombinationItem, which precedes its notifyItemRemoved.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView combinationTextView;
        private View removeItemButton;
        private TextView totalCoinsTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.combinationTextView = itemView.findViewById(R.id.combinationTextView);
            this.totalCoinsTextView = itemView.findViewById(R.id.totalCoinsTextView);
            this.removeItemButton = itemView.findViewById(R.id.removeItemButton);
            this.removeItemButton.setOnClickListener(v -> {
                if (CombinationsAdapter.this.removeItemClickListener != null) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // laid out again. In that case the click does nothing.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        CombinationsAdapter.this.removeItemClickListener.onRemoveItemClick(position);
                        // Both calls recount from the list as the listener left it, so the
                        // callback receives the updated total twice.
                        CombinationsAdapter.this.getTotalCoins();
                        CombinationsAdapter.this.updateTotalCoins();
                    }
                }
            });
        }

        /**
         * Writes the item's combination text and its coin amount as a decimal string.
         */
        public void bind(CombinationItem combinationItem) {
            this.combinationTextView.setText(combinationItem.getCombination());
            this.totalCoinsTextView.setText(String.valueOf(combinationItem.getTotalCoins()));
        }
    }
}
