/*
 * Holds one chat session's fields in a data class whose properties are all private, so callers
 * read them only through the getters below, and ChatSessionMapping copies them to and from the
 * domain ChatSession. Because it is a data class, the generated equals, hashCode and copy cover
 * every constructor field, including version and teamChatSectionId.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType

data class ChatSessionEntity(
    private val id: String,
    private var key: String,
    private var channelId: String,
    private val chatType: ChatType,
    private var chatId: String,
    private val personType: String?,
    private val personId: String?,
    private val alert: Int?,
    private val unread: Int?,
    private val readAt: Long?,
    private val watch: WatchType,
    private var updatedAt: Long?,
    private var createdAt: Long?,
    private var bookmark: Boolean?,
    private var allMentionImportant: Boolean?,
    private val version: Long,
    private val teamChatSectionId: String?,
) {
    /**
     * Nullable fields such as alert and unread are returned exactly as stored. No getter turns
     * null into zero or false, so callers must handle missing values.
     */
    fun getAlert(): Int? {
        return alert
    }

    fun getAllMentionImportant(): Boolean? {
        return allMentionImportant
    }

    fun getBookmark(): Boolean? {
        return bookmark
    }

    fun getChannelId(): String {
        return channelId
    }

    fun getChatId(): String {
        return chatId
    }

    fun getChatType(): ChatType {
        return chatType
    }

    fun getCreatedAt(): Long? {
        return createdAt
    }

    fun getId(): String {
        return id
    }

    fun getKey(): String {
        return key
    }

    fun getPersonId(): String? {
        return personId
    }

    fun getPersonType(): String? {
        return personType
    }

    fun getReadAt(): Long? {
        return readAt
    }

    fun getTeamChatSectionId(): String? {
        return teamChatSectionId
    }

    fun getUnread(): Int? {
        return unread
    }

    fun getUpdatedAt(): Long? {
        return updatedAt
    }

    /**
     * version is the only non-nullable Long, unlike the nullable timestamps.
     */
    fun getVersion(): Long {
        return version
    }

    fun getWatch(): WatchType {
        return watch
    }
}
