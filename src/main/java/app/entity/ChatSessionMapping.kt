/*
 * Copies every ChatSession field into ChatSessionEntity and back, one to one, with no defaults or
 * changes. Nulls in alert, unread, readAt and the other optional fields therefore survive the
 * round trip unchanged.
 */
package app.entity

import io.channel.desk.android.domain.model.ChatSession

fun ChatSessionEntity.toChatSession(): ChatSession = ChatSession(
    id = this.getId(),
    key = this.getKey(),
    channelId = this.getChannelId(),
    chatType = this.getChatType(),
    chatId = this.getChatId(),
    personType = this.getPersonType(),
    personId = this.getPersonId(),
    alert = this.getAlert(),
    unread = this.getUnread(),
    readAt = this.getReadAt(),
    watch = this.getWatch(),
    updatedAt = this.getUpdatedAt(),
    createdAt = this.getCreatedAt(),
    bookmark = this.getBookmark(),
    allMentionImportant = this.getAllMentionImportant(),
    version = this.getVersion(),
    teamChatSectionId = this.getTeamChatSectionId()
)

/**
 * Named arguments tie each domain property to its matching constructor parameter, so reordering
 * the entity's constructor does not break this mapping. A new field must still be added here and
 * in toChatSession.
 */
fun ChatSession.toChatSessionEntity(): ChatSessionEntity = ChatSessionEntity(
    id = this.id,
    key = this.key,
    channelId = this.channelId,
    chatType = this.chatType,
    chatId = this.chatId,
    personType = this.personType,
    personId = this.personId,
    alert = this.alert,
    unread = this.unread,
    readAt = this.readAt,
    watch = this.watch,
    updatedAt = this.updatedAt,
    createdAt = this.createdAt,
    bookmark = this.bookmark,
    allMentionImportant = this.allMentionImportant,
    version = this.version,
    teamChatSectionId = this.teamChatSectionId
)
