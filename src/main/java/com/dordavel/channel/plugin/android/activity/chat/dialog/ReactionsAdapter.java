/*
 * Feeds a list of ReactionManager entries into ReactionManagerHolder rows, one row per entry.
 */
package com.dordavel.channel.plugin.android.activity.chat.dialog;

import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.base.adapter.BaseAdapter;

import io.channel.plugin.android.feature.chat.dialog.ReactionManager;

import java.util.ArrayList;
import java.util.List;

public class ReactionsAdapter extends BaseAdapter<ReactionManagerHolder> {
    /**
     * Never null and starts empty, so getItemCount is 0 until setManagers runs.
     */
    private List<ReactionManager> managers = new ArrayList<>();

    @Override
    public int getItemCount() {
        return managers.size();
    }

    public void setManagers(List<ReactionManager> managers) {
        // Copies the entries into its own list instead of keeping the caller's, then redraws every
        // row; an empty list clears the rows.
        this.managers.clear();
        this.managers.addAll(managers);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ReactionManagerHolder holder, int position) {
        holder.bindManager(managers.get(position));
    }

    @Override
    public ReactionManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ReactionManagerHolder.newInstance(parent);
    }
}
