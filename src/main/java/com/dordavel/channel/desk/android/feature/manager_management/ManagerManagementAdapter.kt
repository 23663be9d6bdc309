/*
 * Renders ManagerManagementBundle rows and updates them by diffing each new list that the
 * presenter submits. Every holder gets the same click callback, which receives the tapped row's
 * manager.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import app.recycler.ListRecyclingAdapter

import com.dordavel.channel.desk.android.databinding.HolderManagerManagementBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName

import io.channel.desk.android.domain.model.Manager

import manager.usecase.ManagerManagementBundle

class ManagerManagementAdapter(
    private val onClickManagerOnlineItem: (Manager) -> Unit,
) : ListRecyclingAdapter<ManagerManagementBundle, ManagerViewHolder>(ManagerDiffCallback()),
    ManagerManagementAdapterModel {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerViewHolder {
        val binding = HolderManagerManagementBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder keeps the callback and calls it with whichever item it last bound.
        return ManagerViewHolder(binding.root, onClickManagerOnlineItem)
    }

    override fun onBindViewHolder(holder: ManagerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The callback runs only after the new list is committed, so the presenter's scroll to top and
     * filter refresh act on the shown list.
     */
    override fun setItems(items: List<ManagerManagementBundle>, callback: () -> Unit) {
        submitList(items) { callback() }
    }

    private class ManagerDiffCallback : DiffUtil.ItemCallback<ManagerManagementBundle>() {
        /**
         * Rows match by manager id, so an edited manager updates in place instead of being removed
         * and reinserted.
         */
        override fun areItemsTheSame(oldItem: ManagerManagementBundle, newItem: ManagerManagementBundle): Boolean {
            return oldItem.manager.id == newItem.manager.id
        }

        /**
         * Only fields the row draws are compared. Online status counts only as present or absent,
         * so a change inside a non-null online value redraws nothing. Roles compare by id, so a
         * renamed role with the same id keeps its old label until another field changes.
         */
        override fun areContentsTheSame(oldItem: ManagerManagementBundle, newItem: ManagerManagementBundle): Boolean {
            return (oldItem.manager.avatarUrl == newItem.manager.avatarUrl &&
                oldItem.manager.getName() == newItem.manager.getName() &&
                oldItem.manager.email == newItem.manager.email &&
                oldItem.manager.statusEmoji == newItem.manager.statusEmoji &&
                oldItem.manager.doNotDisturb == newItem.manager.doNotDisturb &&
                (oldItem.online != null) == (newItem.online != null) &&
                oldItem.role?.id == newItem.role?.id)
        }
    }
}
