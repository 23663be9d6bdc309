/*
 * Holders of the assignee picker's rows: the section header, the "no assignee" row whose check
 * shows while nobody is assigned, and the operator row with avatar, presence, current-account
 * badge, name, email, status emoji and a check on the picked assignee. Taps on the two selectable
 * rows report the bound item.
 */
package assignadapter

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
import assigncontract.AssignListener
import assignitem.ChannelProfileSettingState
import assignitem.HeaderItem
import assignitem.UnassignedItem
import com.dordavel.channel.desk.android.databinding.HolderAssigneeHeaderBinding
import com.dordavel.channel.desk.android.databinding.HolderSelectManagerBinding
import com.dordavel.channel.desk.android.databinding.ItemAssignNoAssigneeBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName

/**
 * Each holder inflates its layout in a companion create function and binds one item type. The two
 * selectable holders keep the bound item in a field. Their click listener, set once in init, reads
 * that field at tap time, so it reports whatever item the reused view shows now, not the one it
 * was created for. The operator holder also drops its item and clears the avatar and emoji image
 * when its view is recycled.
 */
class AssigneeHeaderHolder(view: View) : BaseViewHolder2<HolderAssigneeHeaderBinding>(view) {

    fun bind(item: HeaderItem) {
        binding.label.title = item.title
    }

    companion object {
        fun create(parent: ViewGroup) = AssigneeHeaderHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.holder_assignee_header, parent, false)
        )
    }
}

class NoAssigneeHolder(view: View, listener: AssignListener) : BaseViewHolder2<ItemAssignNoAssigneeBinding>(view) {
    private var item: UnassignedItem? = null

    init {
        // A tap that lands before the first bind finds item null and reports nothing.
        itemView.setOnClickListener { item?.let { listener.onItemClicked(it) } }
    }

    fun bind(item: UnassignedItem) {
        this.item = item
        // The check icon shows only while the row is selected, for example while the chat has no
        // assignee picked.
        binding.icon.isVisible = item.selected
    }

    companion object {
        fun create(parent: ViewGroup, listener: AssignListener) = NoAssigneeHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.itemAssignNoAssignee, parent, false),
            listener,
        )
    }
}

class AssigneeOperatorHolder(view: View, listener: AssignListener) : BaseViewHolder2<HolderSelectManagerBinding>(view) {
    private var item: ChannelProfileSettingState? = null

    init {
        itemView.setOnClickListener { item?.let { listener.onItemClicked(it) } }
    }

    fun bind(item: ChannelProfileSettingState) {
        this.item = item
        val manager = item.manager
        binding.avatar.setProfile(manager)
        // The manager counts as online when its online record has a value or when it is the
        // signed-in account; resolveStatus turns that flag into the avatar's status.
        binding.avatar.setStatusType(manager.resolveStatus(item.onlineItem.online != null || manager.isCurrentAccount()))
        // The badge marks the row of the signed-in account.
        binding.badge.isVisible = manager.isCurrentAccount()
        binding.textView.text = manager.getName()
        binding.textView2.text = manager.email
        binding.imageView.isVisible = item.selected
        val statusEmoji = manager.statusEmoji
        // The emoji view is hidden when the manager has no status emoji, and an image is loaded
        // only when one exists.
        binding.secondImageView.isVisible = statusEmoji != null
        if (statusEmoji != null) {
            binding.secondImageView.loadEmoji(statusEmoji)
        }
    }

    /**
     * Clearing item means a tap on a recycled view reports nothing. Clearing the Glide request
     * stops a slow emoji load from landing on the row this view shows next.
     */
    override fun onRecycled() {
        item = null
        binding.avatar.clear()
        GlideProvider.getGlide(context)?.clear(binding.secondImageView)
    }

    companion object {
        fun create(parent: ViewGroup, listener: AssignListener) = AssigneeOperatorHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.holder_select_manager, parent, false),
            listener,
        )
    }
}
