/*
 * View holder base with an onRecycled hook, empty by default, that both recycle and BaseAdapter's
 * onViewRecycled call.
 */
package com.dordavel.channel.plugin.android.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(final View itemView) {
        super(itemView);
    }

    public void recycle() {
        onRecycled();
    }

    protected void onRecycled() {}
}
