/*
 * Renders a mixed list of header rows and chat rows in one RecyclerView. getItemViewType maps
 * headers to type 0 and everything else to 1, and onCreateViewHolder builds the matching holder
 * for each type. onBindViewHolder then binds each position to its holder. The presenter pushes
 * whole lists through submitItems, which replaces the contents and redraws everything.
 */
package com.dordavel.channel.desk.android.feature.recent_chats

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import contract.RecentChatsAdapterModel
import app.extensions.replaceAll
import listitem.RecentChatListItem
import listitem.RecentChatsHeaderItem
import app.recent.ChatItem
import app.recycler.BaseViewHolder2
import app.recycler.RecyclingAdapter
import app.ui.recentchats.RecentChatItemHolder
import app.ui.recentchats.RecentChatsHeaderHolder

internal class RecentChatsAdapter(
    private val onClickRecentChatItem: (item: ChatItem) -> Unit
) : RecyclingAdapter<BaseViewHolder2<out ViewBinding>>(), RecentChatsAdapterModel {

    /**
     * This backing list holds the current list and is replaced wholesale on each submit.
     */
    private val items: ArrayList<RecentChatListItem> = ArrayList()

    override fun onBindViewHolder(holder: BaseViewHolder2<out ViewBinding>, position: Int) {
        val item = items[position]
        when (item) {
            is RecentChatsHeaderItem -> {
                // A holder of the wrong type is left unbound rather than cast, which guards
                // against a mismatch between the item and its view type.
                if (holder !is RecentChatsHeaderHolder) return
                holder.bind(item.header)
            }
            is ChatItem -> {
                if (holder !is RecentChatItemHolder) return
                holder.bindItem(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder2<out ViewBinding> {
        return when (viewType) {
            // Type 0 always means a header. For example, with [header, chat, chat] the types are
            // 0, 1, 1, and only position 0 gets a RecentChatsHeaderHolder.
            0 -> RecentChatsHeaderHolder.create(parent)
            else -> RecentChatItemHolder.create(parent, onClickRecentChatItem)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a header falls into type 1, so a chat holder is created for it.
     */
    override fun getItemViewType(position: Int) = if (items[position] is RecentChatsHeaderItem) 0 else 1

    override fun submitItems(items: List<RecentChatListItem>) {
        // This replaces all items and then signals a full data change, so no item-level animations
        // run. An empty list clears the screen.
        this@RecentChatsAdapter.items.replaceAll(items)
        this@RecentChatsAdapter.notifyDataSetChanged()
    }

    companion object
}
