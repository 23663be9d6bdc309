/*
 * Shows one owner-manager row with an avatar, online status and name. bind stores the item, so the
 * row and avatar click listeners, set once in init, pass the currently bound manager to the
 * adapter's callbacks.
 */
package com.dordavel.channel.desk.android.feature.none_permission

import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.HolderOwnerManagerBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import app.manager.list.ManagerOnlineItem
import app.manager2.resolveStatus
import app.recycler.BaseViewHolder2

class OwnerManagerViewHolder(
    itemView: ViewGroup,
    private val onClickOwnerManager: (Manager) -> Unit,
    private val onClickManagerAvatar: (Manager) -> Unit
) : BaseViewHolder2<HolderOwnerManagerBinding>(itemView) {

    /**
     * Null until the first bind, so clicks before then do nothing.
     */
    private var item: ManagerOnlineItem? = null

    init {
        binding.root.setOnClickListener(::onItemClick)
        binding.avatar.setOnClickListener(::onAvatarClick)
    }

    private fun onItemClick(view: View) {
        item?.manager?.let(onClickOwnerManager)
    }

    private fun onAvatarClick(view: View) {
        item?.manager?.let(onClickManagerAvatar)
    }

    fun bind(item: ManagerOnlineItem) {
        this.item = item
        binding.avatar.setProfile(item.manager)
        binding.avatar.setStatusType(
            item.manager.resolveStatus(item.online != null)
        )
        binding.nameText.text = item.manager.getName()
    }
}
