package com.norvotia.dehli_satta.autolooppager;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Adapter of an AutoLoopPager. A page is made from a view holder; holders of pages the pager
 * drops are recycled and bound again for later pages instead of being created anew.
 */
public abstract class RecycleAdapter<VH extends RecycleAdapter.ViewHolder> {
    private final Deque<VH> recycled = new ArrayDeque<>();

    protected abstract int getCount();

    protected abstract VH onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, int position);

    protected abstract void onRecycleViewHolder(VH holder);

    VH obtainViewHolder(ViewGroup parent, int position) {
        // Reuses the most recently recycled holder first; every holder, fresh or reused, is bound
        // again.
        VH holder = recycled.isEmpty() ? onCreateViewHolder(parent) : recycled.pop();
        onBindViewHolder(holder, position);
        return holder;
    }

    void recycleViewHolder(VH holder) {
        // onRecycleViewHolder runs before the holder becomes available for reuse.
        onRecycleViewHolder(holder);
        recycled.push(holder);
    }

    public static class ViewHolder {
        public final View itemView;

        protected ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
