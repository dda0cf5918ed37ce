/*
 * Wraps a RecycleAdapter in a PagerAdapter whose pages are view holders, and drives auto play with
 * one Runnable posted on the view's own handler. schedule is the single place that cancels and
 * reposts it, so attaching, toggling auto play or each tick leaves at most one pending move.
 */
package com.norvotia.dehli_satta.autolooppager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager over a RecycleAdapter. With auto play on, it moves to the next page every few
 * seconds and wraps from the last page to the first; setIndicatorAnimed says whether those moves
 * are animated.
 */
public class AutoLoopPager extends ViewPager {
    /**
     * Delay in milliseconds between automatic moves.
     */
    private static final long INTERVAL = 3000;
    private boolean autoPlay;
    private boolean indicatorAnimed;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Modulo wraps the last page to the first: with 4 pages, item 3 moves to (3 + 1) %
                // 4 = 0. With fewer than two pages nothing moves, but the timer keeps running.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), indicatorAnimed);
            }
            schedule();
        }
    };

    public AutoLoopPager(Context context) {
        super(context);
    }

    public AutoLoopPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each page object is the holder itself; isViewFromObject matches it through its itemView.
     */
    public <VH extends RecycleAdapter.ViewHolder> void setAdapter(final RecycleAdapter<VH> adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == ((RecycleAdapter.ViewHolder) object).itemView;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                VH holder = adapter.obtainViewHolder(container, position);
                container.addView(holder.itemView);
                return holder;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                VH holder = (VH) object;
                container.removeView(holder.itemView);
                // Removed holders go back to the adapter's pool, so later pages reuse their views
                // instead of inflating new ones.
                adapter.recycleViewHolder(holder);
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
    }

    public void setIndicatorAnimed(boolean indicatorAnimed) {
        this.indicatorAnimed = indicatorAnimed;
    }

    private void schedule() {
        // Removing first keeps repeated calls from stacking several timers.
        removeCallbacks(next);
        if (autoPlay) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while detached; onAttachedToWindow restarts it if auto play is still on.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
