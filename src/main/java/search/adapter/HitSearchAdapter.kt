/*
 * Shows message search hits together with the chat and user each hit belongs to. Hits go into the
 * inherited sorted list. The groups, direct chats, user chats and users that come with them are
 * kept in id-keyed maps. When a row is bound, its message is resolved to a chat through the map
 * for its chat type, and for user chats also to a user. The holder gets the hit, that chat and
 * that user, along with the click callback.
 */
package search.adapter

import android.view.ViewGroup
import app.extensions.putEntitiesById
import app.extensions.replaceEntitiesById
import app.search.SearchResultAdapterModel
import app.search.holder.MessageSearchItemHolder
import com.dordavel.channel.desk.android.model.api.Hit
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

/**
 * Searched message adapters.
 */
internal class HitSearchAdapter(
    private val onItemClick: (
        channelId: String?,
        chatType: ChatType?,
        chatId: String?,
        messageId: String?,
        keyword: String?
    ) -> Unit
) : SearchItemAdapter<MessageSearchItemHolder, Hit>(Hit::class.java), SearchResultAdapterModel {

    // Chats and users looked up by id while binding search hits
    private val groupMap: HashMap<String, Group> = HashMap()

    /**
     * Direct chats, keyed by chat id.
     */
    private val directChatMap: HashMap<String, DirectChat> = HashMap()

    /**
     * User chats, keyed by chat id. Rows of this type also look up a user through userMap.
     */
    private val userChatMap: HashMap<String, UserChat> = HashMap()

    private val userMap: HashMap<String, User> = HashMap()

    /**
     * The when covers every ChatType, so each hit searches exactly one map. An id that is not
     * present gives null.
     */
    private fun findChat(chatEntity: ChatEntity): Chat? {
        return when (chatEntity.chatType) {
            ChatType.Group -> groupMap[chatEntity.chatId]
            ChatType.DirectChat -> directChatMap[chatEntity.chatId]
            ChatType.UserChat -> userChatMap[chatEntity.chatId]
        }
    }

    /**
     * Only user chats carry a userId, so groups and direct chats always give a null user.
     */
    private fun findUser(chat: Chat): User? {
        return if (chat is UserChat) userMap[chat.userId] else null
    }

    /**
     * The maps are updated before the hits are replaced, so rows bound after the list changes can
     * already find their chats and users.
     */
    override fun showSearchResults(
        items: List<Hit>,
        groups: List<Group>?,
        directChats: List<DirectChat>?,
        userChats: List<UserChat>?,
        users: List<User>?
    ) {
        groupMap.replaceEntitiesById(groups)
        directChatMap.replaceEntitiesById(directChats)
        userChatMap.replaceEntitiesById(userChats)
        userMap.replaceEntitiesById(users)
        super.replaceItems(items)
    }

    /**
     * The hit's source message is the ChatEntity used for lookup. If the source is null, both chat
     * and user are null and the holder still binds the hit.
     */
    override fun onBindViewHolder(holder: MessageSearchItemHolder, position: Int) {
        val item = this.getDiffer()[position]
        val chatEntity: Message? = item.source
        val chat = chatEntity?.let { findChat(it) }
        val user = chat?.let { findUser(it) }
        return holder.bind(item, chat, user)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageSearchItemHolder {
        return MessageSearchItemHolder.create(parent, onItemClick)
    }

    /**
     * Unlike showSearchResults, this appends hits through addItems. A null hit list leaves the
     * rows unchanged while the maps are still updated.
     */
    override fun showRecentResults(
        items: List<Hit>?,
        groups: List<Group>?,
        directChats: List<DirectChat>?,
        userChats: List<UserChat>?,
        users: List<User>?
    ) {
        groupMap.putEntitiesById(groups)
        directChatMap.putEntitiesById(directChats)
        userChatMap.putEntitiesById(userChats)
        userMap.putEntitiesById(users)
        super.addItems(items)
    }

}
