/*
 * Shows one manager row with avatar, online status, current-account badge, name, email and
 * optional status emoji, and passes row taps to an optional listener. A single click handler is
 * set at construction and reads whatever item bind last stored. So bind must run before a tap does
 * anything. onRecycled clears that item and the pending emoji load when the row is reused.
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
import com.dordavel.channel.desk.android.databinding.ItemChannelManagerBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName

open class ChannelManagerViewHolder(
    itemView: View,
    private var listener: OnManagerClickListener?
) : BaseViewHolder2<ItemChannelManagerBinding>(itemView) {
    private var boundItem: ManagerOnlineItem? = null

    init {
        binding.root.setOnClickListener {
            // The item is read at click time, so a tap before any bind, after onRecycled, or with
            // no listener is ignored.
            val item = boundItem
            val manager = item?.manager ?: return@setOnClickListener
            val currentListener = listener ?: return@setOnClickListener
            currentListener.onManagerClicked(manager)
        }
    }

    fun bind(item: ManagerOnlineItem) {
        boundItem = item

        // channel manager row는 manager profile과 online 상태를 한 화면에서 같이 보여준다.
        binding.avatar.setProfile(item.manager)
        // The current account always gets true as its online flag, even when it has no Online
        // record.
        binding.avatar.setStatusType(item.manager.resolveStatus(item.online != null || item.manager.isCurrentAccount()))
        binding.badge.isVisible = item.manager.isCurrentAccount()
        binding.subtitleText.text = item.manager.getName()
        binding.titleText.text = item.manager.email

        val statusEmoji = item.manager.statusEmoji
        // Both branches set visibility because holders are reused; without the else, the previous
        // row's emoji would stay visible.
        if (statusEmoji != null) {
            binding.icon.isVisible = true
            binding.icon.loadEmoji(statusEmoji)
        } else {
            binding.icon.isVisible = false
        }
    }

    override fun onRecycled() {
        boundItem = null
        binding.avatar.clear()
        // Cancels any emoji load still in flight so it cannot land on the next row bound here;
        // this is skipped when no Glide instance is returned.
        GlideProvider.getGlide(context)?.clear(binding.icon)
    }

    companion object {
        fun inflate(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(LayoutIds.item_channel_manager, parent, false)
        }

        fun create(
            parent: ViewGroup,
            listener: OnManagerClickListener?
        ): ChannelManagerViewHolder =
            ChannelManagerViewHolder(inflate(parent), listener)
    }
}
