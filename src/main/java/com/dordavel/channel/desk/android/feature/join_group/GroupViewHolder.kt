/*
 * One row of the join-group list: the group's scope icon and title. A tap hands the bound group to
 * the GroupClickListener.
 */
package com.dordavel.channel.desk.android.feature.join_group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.resources.DrawableIds
import com.dordavel.channel.desk.android.databinding.ItemJoinGroupBinding
import io.channel.desk.android.domain.model.Group

/**
 * Rows are built only through Factory.create, which inflates the row layout with the parent's
 * context; the listener is captured only by the click handler set up in init.
 */
class GroupViewHolder private constructor(
    view: View,
    listener: GroupClickListener,
) : BaseViewHolder2<ItemJoinGroupBinding>(view) {
    companion object Factory {
        fun create(parent: ViewGroup, listener: GroupClickListener): GroupViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_join_group, parent, false)
            return GroupViewHolder(view, listener)
        }
    }

    /**
     * Stays null until the first bind, so a tap before then reports nothing; bind overwrites it on
     * each reuse, so a tap reports the group last bound to this row.
     */
    private var group: Group? = null

    init {
        // Set once per holder rather than on each bind, so a reused row keeps a single click
        // handler.
        binding.root.setOnClickListener {
            group?.let { listener.returnGroup(it) }
        }
    }

    fun bind(group: Group) {
        this.group = group
        binding.label.text = group.title
        // Any scope other than All or Private falls back to the default icon.
        val resource = when (group.scope) {
            Group.Scope.All -> DrawableIds.groupAllIcon
            Group.Scope.Private -> DrawableIds.groupPrivateIcon
            else -> DrawableIds.groupDefaultIcon
        }
        binding.icon.setImageResource(resource)
    }
}
