/*
 * Binds one recent chat entry to its row. Depending on whether the item is a direct or a group
 * chat, it shows or hides a badge, a scope icon, an avatar and a member-count corner. bindItem
 * stores the item, so the click listener set once in init reports whichever item the row currently
 * shows. onRecycled clears it.
 */
package app.ui.recentchats

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extensions.ifTrue
import app.recent.ChatItem
import app.recycler.BaseViewHolder2 as BaseViewHolder
import app.res.LayoutIds
import app.resources.DrawableIds
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.component.mondrian.status.Status
import com.dordavel.channel.desk.android.databinding.HolderRecentChatsItemBinding
import io.channel.desk.android.domain.model.Group

class RecentChatItemHolder(itemView: View, onClickRecentChatItem: (ChatItem) -> Unit) :
    BaseViewHolder<HolderRecentChatsItemBinding>(itemView) {

    /**
     * Item from the last bindItem call, read by the click listener; it is null before the first
     * bind and after recycling, and a click then does nothing.
     */
    private var currentItem: ChatItem? = null
    init {
        // Registered once per holder rather than on each bind, so it reads currentItem at click
        // time instead of capturing a fixed item.
        binding.contentLayout.setOnClickListener {
            currentItem?.let(onClickRecentChatItem)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(recentChatItem: ChatItem) {
        currentItem = recentChatItem
        binding.firstText.text = recentChatItem.chatName ?: ResUtils2.getUnknownString()
        // The badge appears only for direct chats whose isMyChat is true; group chats and false
        // values hide it.
        binding.badge.isVisible = (recentChatItem as? ChatItem.DirectChatItem)?.isMyChat == true
        // The scope icon stands in for a group chat that has no emoji icon; groups with an icon
        // use the avatar instead.
        binding.icon.isVisible = recentChatItem is ChatItem.GroupChatItem &&
                (recentChatItem as ChatItem.GroupChatItem).icon == null
        if (binding.icon.isVisible) {
            val resource =
                when (((recentChatItem as ChatItem.GroupChatItem).scope)) {
                    // Scopes other than All and Private fall back to the default group icon.
                    Group.Scope.All -> DrawableIds.groupAllIcon
                    Group.Scope.Private -> DrawableIds.groupPrivateIcon
                    else -> DrawableIds.groupDefaultIcon
                }
            binding.icon.setImageDrawable(ResUtils2.getDrawable(context, resource)

            )
        }

        // The avatar shows for direct chats with at most two manager ids and for group chats with
        // an icon, so a group never shows both the avatar and the scope icon.
        val isAvatar = (recentChatItem is ChatItem.DirectChatItem &&
                (recentChatItem as ChatItem.DirectChatItem).managerIds.size <= 2) ||
                (recentChatItem is ChatItem.GroupChatItem && (recentChatItem as ChatItem.GroupChatItem).icon != null)
        binding.avatar.isVisible = isAvatar; if (isAvatar) when (recentChatItem){
            is ChatItem.DirectChatItem->{
                binding.avatar.setUrl (recentChatItem .avatarUrl)
                binding.avatar.setStatusType (recentChatItem .statusType)
            }
            is ChatItem.GroupChatItem->{
                // The non-null assertion holds because isAvatar is true for a group chat only when
                // its icon is non-null.
                binding.avatar.setEmojiName (recentChatItem .icon!!)
                // Private groups get a lock status; every other scope passes null.
                binding.avatar.setStatusType(((recentChatItem as ChatItem.GroupChatItem).scope == Group.Scope.Private)
                    .ifTrue(Status.Type.Lock, null)) } }

        // Direct chats with more than two manager ids show the count corner instead of the avatar,
        // so any direct chat shows exactly one of the two.
        val isCornerLayout =
            recentChatItem is ChatItem.DirectChatItem &&
                    (recentChatItem as ChatItem.DirectChatItem).managerIds.size > 2
        binding.cornerLayout.isVisible = isCornerLayout
        if(binding.cornerLayout.isVisible) {
            // The count is capped at 99, so a chat with 150 managers shows 99.
            val count =
                (recentChatItem as ChatItem.DirectChatItem).managerIds.size.coerceAtMost(99)
            binding.secondText.text = "$count"
        }
    }

    override fun onRecycled() {
        currentItem = null
    }

    companion object Factory {
        fun create(parent: ViewGroup, onClickRecentChatItem: (ChatItem) -> Unit): RecentChatItemHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.holderRecentChatsItem, parent, false)
            return RecentChatItemHolder(view, onClickRecentChatItem)
        }
    }
}
