/*
 * Draws one manager row: an avatar with status, a badge for the current account, the name, email
 * and role label, and an optional status emoji. The click listener is set once and reads the last
 * bound item, so bind must store the item before clicks can report it.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import android.view.View
import android.view.ViewGroup

import app.extensions.loadEmoji
import app.manager2.isCurrentAccount
import app.manager2.resolveStatus
import app.recycler.BaseViewHolder2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

import com.dordavel.channel.desk.android.databinding.HolderManagerManagementBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName

import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Manager

import manager.usecase.ManagerManagementBundle

class ManagerViewHolder(
    itemView: ViewGroup,
    private val onClickManagerOnlineItem: (Manager) -> Unit,
) : BaseViewHolder2<HolderManagerManagementBinding>(itemView) {

    /**
     * Null until the first bind, so a click before then does nothing.
     */
    private var item: ManagerManagementBundle? = null

    init {
        binding.root.setOnClickListener {
            item?.manager?.let {
                onClickManagerOnlineItem(it)
            }
        }
    }

    fun bind(item: ManagerManagementBundle) {
        this.item = item
        binding.apply {
            avatar.setProfile(item.manager)
            avatar.setStatusType(
                item.manager.resolveStatus(
                    isOnline = item.online != null || item.manager.isCurrentAccount(),
                )
            )
            badge.visibility = if (item.manager.isCurrentAccount()) View.VISIBLE else View.GONE
            nameText.text = item.manager.getName()
            emailText.text = item.manager.email
            // The Owner role shows a localized admin label instead of its stored name. With no
            // role the text is null.
            roleText.text = when (item.role?.type) {
                RoleType.Owner -> resolveString(Defaults.channelProfile.managerTypeAdmin, context)
                else -> item.role?.name
            }
            // Visibility is set in both branches because a recycled holder may still show the
            // previous manager's emoji.
            item.manager.statusEmoji?.let {
                icon.visibility = View.VISIBLE
                icon.loadEmoji(it)
            } ?: run {
                icon.visibility = View.GONE
            }
        }
    }
}
