/*
 * One row of the chats list. newInstance inflates the row layout, and the init block installs the
 * click and long-click handlers once per holder. bind records the row's chatId and passes the item
 * to the chat view, so a recycled holder always reports the chat it was last bound to.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.databinding.ChHolderChatsBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatsViewHolder(
    binding: ChHolderChatsBinding,
    private val onItemClickListener: OnChatItemClickListener
) : BaseViewHolder<ChHolderChatsBinding>(binding) {

    /**
     * Stays null until bind runs; clicks before then are ignored.
     */
    private var chatId: String? = null

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClickListener: OnChatItemClickListener
        ): ChatsViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
            // layout parameters.
            val binding = ChHolderChatsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ChatsViewHolder(binding, onItemClickListener)
        }
    }

    init {
        binding.root.setOnClickListener {
            chatId?.let { onItemClickListener.onClick(it) }
        }
        binding.root.setOnLongClickListener {
            chatId?.let { onItemClickListener.onLongClick(it) }
            // Returning true marks the long press as consumed, even when no chat is bound yet.
            true
        }
    }

    fun bind(item: ChatMessageContentItem) {
        chatId = item.chatId
        binding.chViewChats.setItem(item)
    }
}
