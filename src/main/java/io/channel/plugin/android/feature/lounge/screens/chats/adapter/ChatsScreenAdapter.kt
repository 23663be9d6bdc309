/*
 * Shows the lounge's chat list in a RecyclerView. setItems passes the list to the base adapter's
 * submitList, and DiffCallback matches old items to new ones. Each row is made and bound by
 * ChatsViewHolder, and every row shares the one click listener given to the adapter.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.viewholder.ChatsViewHolder
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatsScreenAdapter(
    private val onItemClickListener: OnChatItemClickListener,
) : BaseListAdapter<ChatMessageContentItem, ChatsViewHolder>(
    DiffCallback()
), ChatsScreenAdapterContract.Model {

    /**
     * onSubmit is passed with the list to submitList as its completion callback, so callers can
     * act once the new list is in place.
     */
    override fun setItems(items: List<ChatMessageContentItem>, onSubmit: () -> Unit) {
        submitList(items, onSubmit)
    }

    override fun onBindViewHolder(holder: ChatsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatsViewHolder {
        return ChatsViewHolder.newInstance(parent, onItemClickListener)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ChatMessageContentItem>() {
        /**
         * Items match by chatId alone, so a chat whose content changed keeps its row instead of
         * being removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: ChatMessageContentItem,
            newItem: ChatMessageContentItem
        ): Boolean = oldItem.chatId == newItem.chatId

        /**
         * This always returns false, so every matched item is rebound on each submit even if
         * nothing in it changed.
         */
        override fun areContentsTheSame(
            oldItem: ChatMessageContentItem,
            newItem: ChatMessageContentItem
        ): Boolean = false
    }
}
