/*
 * Orders SortableItem elements for an androidx SortedList by primary key and then secondary key,
 * with desc choosing the direction. It also forwards list changes to the RecyclerView adapter
 * given to it, refreshing the items next to every changed range. Adapter notification exceptions
 * are swallowed, so a failed notify never reaches the SortedList.
 */
package com.dordavel.channel.plugin.android.activity.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.dordavel.channel.plugin.android.util.CompareUtils;

public class SortedListCallback<E extends SortableItem> extends SortedListAdapterCallback<E> {
    private RecyclerView.Adapter adapter;
    private boolean desc;

    public SortedListCallback(@NonNull RecyclerView.Adapter adapter, boolean desc) {
        super(adapter);
        this.desc = desc;
        this.adapter = adapter;
    }

    @Override
    public boolean areContentsTheSame(@Nullable E a, @Nullable E b) {
        // Always false, so every update to an item that matches an existing one is reported
        // through onChanged instead of being skipped.
        return false;
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        onChanged(position, count);
    }

    @Override
    public void onInserted(int position, int count) {
        try {
            adapter.notifyItemRangeInserted(position, count);
            // Rebinds the items just before and just after the inserted range as well.
            adapter.notifyItemChanged(position - 1);
            adapter.notifyItemChanged(position + count);
        } catch (Exception e) {
            // adapter notification failures are ignored
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        try {
            adapter.notifyItemRangeRemoved(position, count);
            // Rebinds the item before the removed range, clamped to 0, with payload 2.
            adapter.notifyItemChanged(Math.max(position-1, 0), 2);
        } catch (Exception e) {
            // adapter notification failures are ignored
        }
    }

    @Override
    public boolean areItemsTheSame(E t1, E t2) {
        // Two items are the same only when both their primary and secondary keys compare equal.
        return CompareUtils.compare(t1.getPrimaryKey(), t2.getPrimaryKey()) == 0 &&
                CompareUtils.compare(t1.getSecondaryKey(), t2.getSecondaryKey()) == 0;
    }

    @Override
    public int compare(@Nullable E o1, @Nullable E o2) {
        // Arguments are swapped (o2 before o1), and the sign flip below undoes that when desc is
        // false. With desc true and primary keys 5 and 3, the result is compare(3, 5), so 5 sorts
        // first.
        int primaryOrder = CompareUtils.compare(o2.getPrimaryKey(), o1.getPrimaryKey());
        if (primaryOrder == 0) {
            int order = CompareUtils.compare(o2.getSecondaryKey(), o1.getSecondaryKey());
            order = (desc ? 1 : -1) * order;
            return order;
        } else {
            return (desc ? 1 : -1) * primaryOrder;
        }
    }

    @Override
    public void onChanged(int position, int count) {
        // Widens the range by one on each side and clamps it to the list. For position 3, count 2
        // and 10 items: start 2, end min(9, 5) = 5, range 4, so items 2 to 5 are rebound.
        int start = Math.max(position - 1, 0);
        int end = Math.min(adapter.getItemCount() - 1, position + count);
        int range = end - start + 1;
        try {
            adapter.notifyItemRangeChanged(start, range);
        } catch (Exception e) {
            // adapter notification failures are ignored
        }
    }
}
