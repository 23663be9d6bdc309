/*
 * Adapter base that forwards RecyclerView's recycle event to the onRecycled hook of each
 * BaseViewHolder.
 */
package com.dordavel.channel.plugin.android.base.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<T extends BaseViewHolder> extends RecyclerView.Adapter<T> {

    @Override
    public void onViewRecycled(@NonNull T holder) {
        holder.onRecycled();
    }
}
