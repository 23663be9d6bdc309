/*
 * Lists chat search results in sorted order, binding each row to its user chat and chat session.
 */
package search.adapter

import android.view.ViewGroup
import chat.UserChatListener
import app.search.item.SearchResultItem
import ui.userchat.UserChatViewHolder

/**
 * Adapter specifically used for search result listing of chats results.
 */
class SearchResultAdapter(
    private val listener: UserChatListener
) : SearchItemAdapter<UserChatViewHolder, SearchResultItem>(SearchResultItem::class.java) {

    override fun onBindViewHolder(holder: UserChatViewHolder, position: Int) {
        val item = this.getDiffer()[position]
        // Each item carries its own listener for binding, while the adapter's listener is given to
        // the holder when it is created.
        holder.bind(item.userChat, item.chatSession, item.listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserChatViewHolder {
        return UserChatViewHolder.FACTORY.create(parent, listener)
    }

}
