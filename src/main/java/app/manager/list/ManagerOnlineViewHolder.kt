/*
 * Shows a manager row with avatar, online status, current-account badge, name, email and status
 * emoji, and reports taps and long presses through an action listener. Both handlers are
 * registered once at construction and use the item stored by the most recent bind. onRecycled
 * drops that item and cancels the emoji load, so a reused row neither reports a stale manager nor
 * shows an old image.
 */
package app.manager.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extensions.GlideProvider
import app.extensions.loadEmoji
import app.manager2.isCurrentAccount
import app.manager2.resolveStatus
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.HolderManagerOnlineBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName

class ManagerOnlineViewHolder(
    itemView: View,
    listener: OnManagerActionListener
) : BaseViewHolder2<HolderManagerOnlineBinding>(itemView) {
    private var boundItem: ManagerOnlineItem? = null

    init {
        binding.root.setOnClickListener {
            val item = boundItem
            // Nothing is reported while the row is unbound or after it has been recycled.
            if (item != null) {
                listener.onManagerSelected(item)
            }
        }
        binding.root.setOnLongClickListener {
            val item = boundItem
            if (item != null) {
                listener.onManagerLongPressed(item)
            }
            // Returning true consumes the long press even when nothing was reported, so lifting
            // the finger does not also fire the click handler.
            true
        }
    }

    fun bind(item: ManagerOnlineItem) {
        boundItem = item

        // manager row는 manager identity와 online 상태를 한 rendering path에서 처리한다.
        binding.avatar.setProfile(item.manager)
        binding.avatar.setStatusType(item.manager.resolveStatus(item.online != null || item.manager.isCurrentAccount()))
        binding.badge.isVisible = item.manager.isCurrentAccount()
        // Here statusText receives the manager's name and nameText the email.
        binding.statusText.text = item.manager.getName()
        binding.nameText.text = item.manager.email

        val statusEmoji = item.manager.statusEmoji
        if (statusEmoji != null) {
            binding.icon.isVisible = true
            binding.icon.loadEmoji(statusEmoji)
        } else {
            // Hidden explicitly so a reused holder does not keep the previous manager's emoji.
            binding.icon.isVisible = false
        }
    }

    override fun onRecycled() {
        boundItem = null
        binding.avatar.clear()
        GlideProvider.getGlide(context)?.clear(binding.icon)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: OnManagerActionListener
        ): ManagerOnlineViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.holder_manager_online, parent, false)
            return ManagerOnlineViewHolder(view, listener)
        }
    }
}
