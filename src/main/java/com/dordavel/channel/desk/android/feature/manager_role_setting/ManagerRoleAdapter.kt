/*
 * Feeds ManagerRoleBundle lists to the role rows, and DiffUtil works out which rows changed
 * between submissions. Every row gets the same onClickRole callback. The presenter replaces the
 * whole list through submitItems.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dordavel.channel.desk.android.databinding.HolderManagerRoleTypeBinding
import io.channel.desk.android.domain.model.Role
import managerrole.ManagerRoleAdapterContract
import app.recycler.ListRecyclingAdapter

class ManagerRoleAdapter(
    private val onClickRole: (Role) -> Unit
) : ListRecyclingAdapter<ManagerRoleBundle, RoleTypeViewHolder>(RoleDiffCallback()),
    ManagerRoleAdapterContract {

    override fun onBindViewHolder(holder: RoleTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleTypeViewHolder =
        RoleTypeViewHolder(
            HolderManagerRoleTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
            onClickRole
        )

    override fun submitItems(items: List<ManagerRoleBundle>) {
        submitList(items)
    }

    private class RoleDiffCallback : DiffUtil.ItemCallback<ManagerRoleBundle>() {

        /**
         * A row is redrawn when its name, description or selection flag differs; a change to the
         * role type alone counts as unchanged.
         */
        override fun areContentsTheSame(
            oldItem: ManagerRoleBundle,
            newItem: ManagerRoleBundle
        ): Boolean =
            oldItem.managerRole.role.name == newItem.managerRole.role.name &&
                oldItem.managerRole.role.description == newItem.managerRole.role.description &&
                oldItem.isSelected == newItem.isSelected

        /**
         * Rows are matched by role id, so a selection change keeps the row and only rebinds it.
         */
        override fun areItemsTheSame(
            oldItem: ManagerRoleBundle,
            newItem: ManagerRoleBundle
        ): Boolean =
            oldItem.managerRole.role.id == newItem.managerRole.role.id

        /**
         * Any non-null payload lets the default item animator reuse the holder instead of
         * cross-fading it; the value is never read, since only the two-argument onBindViewHolder
         * is overridden.
         */
        override fun getChangePayload(
            oldItem: ManagerRoleBundle,
            newItem: ManagerRoleBundle
        ): Any {
            return true
        }
    }
}
