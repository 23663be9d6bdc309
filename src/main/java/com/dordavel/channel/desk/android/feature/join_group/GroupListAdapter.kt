/*
 * Feeds the joinable group list into a RecyclerView, diffing each new list against the old one so
 * only changed rows rebind. Each holder gets the click listener passed in at construction.
 */
package com.dordavel.channel.desk.android.feature.join_group

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import io.channel.desk.android.domain.model.Group
import app.usercontact.ui.GroupCommitter
import app.recycler.ListRecyclingAdapter

class GroupListAdapter(
    private val onGroupClickListener: GroupClickListener
) : ListRecyclingAdapter<Group, GroupViewHolder>(GroupDiffCallback()), GroupCommitter {

    private class GroupDiffCallback : DiffUtil.ItemCallback<Group>() {
        override fun areItemsTheSame(
            oldItem: Group,
            newItem: Group
        ): Boolean {
            // Rows are matched by id, so a renamed group keeps its row and is only rebound.
            return oldItem.id == newItem.id
        }

        // Of the scope, only whether it is All is compared
        override fun areContentsTheSame(
            oldItem: Group,
            newItem: Group
        ): Boolean {
            return oldItem.icon == newItem.icon &&
                    (oldItem.scope == Group.Scope.All) == (newItem.scope == Group.Scope.All) &&
                    oldItem.title == newItem.title
        }
    }

    override fun commitGroups(groups: List<Group>, commitCallback: () -> Unit) {
        // The callback runs once the diff has been applied, which lets the presenter scroll and
        // set the load state on the new list.
        submitList(groups) { commitCallback() }
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder.create(parent, onGroupClickListener)
    }
}
