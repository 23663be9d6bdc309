/*
 * Shows recent statuses in a recycler list and keeps the manager-status adapter contract by
 * passing submitted items to list diffing. Each view holder it creates gets the pin and tap
 * callbacks. Bound rows are the entities at their positions.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.recycler.ListRecyclingAdapter
import com.dordavel.channel.desk.android.model.api.RecentStatus
import contract.ManagerStatusAdapterModel

class RecentStatusAdapter(
    private val onClickPinListener: (status: RecentStatus, newPin: Boolean) -> Unit,
    private val onClickStatusListener: (status: RecentStatus) -> Unit
) : ListRecyclingAdapter<RecentStatusEntity, RecentStatusViewHolder>(RecentStatusDiffCallback()),
    ManagerStatusAdapterModel {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentStatusViewHolder {
        return RecentStatusViewHolder.create(parent, onClickPinListener, onClickStatusListener)
    }

    override fun onBindViewHolder(holder: RecentStatusViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun submitItems(items: List<RecentStatusEntity>) {
        submitList(items)
    }

    private class RecentStatusDiffCallback : DiffUtil.ItemCallback<RecentStatusEntity>() {
        override fun areItemsTheSame(
            oldItem: RecentStatusEntity,
            newItem: RecentStatusEntity
        ): Boolean {
            // Rows are matched by text, emoji and clearAfter only, not by isPinned. A status that
            // moves between pinned and unpinned is therefore treated as the same row.
            return oldItem.status.text == newItem.status.text
                    && oldItem.status.emoji == newItem.status.emoji
                    && oldItem.status.clearAfter == newItem.status.clearAfter
        }

        override fun areContentsTheSame(
            oldItem: RecentStatusEntity,
            newItem: RecentStatusEntity
        ): Boolean {
            // Contents are never reported equal, so every matched row is bound again on each
            // submit. This lets a changed pin flag reach the row.
            return false
        }

        override fun getChangePayload(oldItem: RecentStatusEntity, newItem: RecentStatusEntity): Any {
            // A non-null payload marks the change as a partial update, so the row is rebound in
            // place.
            return true
        }
    }
}
