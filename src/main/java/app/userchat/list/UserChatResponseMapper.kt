/*
 * Maps a chat-list response into list items and compares slash-separated tag paths, matching them
 * by prefix without regard to case.
 */
package app.userchat.list

import com.dordavel.channel.desk.android.model.response.UserChatListResponse

object UserChatResponseMapper {
    fun matchesTag(predicateTag: String, targetTag: String): Boolean {
        return isTagPathMatch(predicateTag, targetTag)
    }

    fun toUserChats(response: UserChatListResponse): List<UserChatItem> {
        return assembleUserChats(response)
    }

    // Cuts predicateTag down to as many path segments as targetTag has before comparing.
    private fun isTagPathMatch(predicateTag: String, targetTag: String): Boolean {
        val candidate = predicateTag.split("/")
        val expected = targetTag.split("/")
        // For example, predicateTag "a/b/c" with targetTag "A/b" keeps the first 2 segments,
        // giving "a/b", which matches. With targetTag "b", only "a" is kept, so there is no match.
        // A targetTag with more segments than the predicate keeps the whole predicate.
        val joined = candidate.subList(0, expected.size.coerceAtMost(candidate.size)).joinToString("/")
        return joined.equals(targetTag, ignoreCase = true)
    }

    private fun assembleUserChats(response: UserChatListResponse): List<UserChatItem> {
        // Each side list is indexed once so the per-chat lookups below are map reads. associateBy
        // keeps the last entry when a key repeats, and a null list makes every lookup return null.
        val sessionsById = response.sessions?.associateBy { it.chatId }
        val messagesById = response.messages?.associateBy { it.id }
        val bookmarksByChatId = response.bookmarks?.associateBy { it.chatId }
        val usersById = response.users?.associateBy { it.id }

        // A null userChats list gives an empty result. A missing session, message, bookmark or
        // user leaves that field null and never drops the chat.
        return response.userChats?.map { userChat ->
            UserChatItem(
                userChat = userChat,
                session = sessionsById?.get(userChat.chatId),
                message = messagesById?.get(userChat.deskMessageId),
                bookMark = bookmarksByChatId?.get(userChat.chatId),
                user = usersById?.get(userChat.userId),
            )
        }.orEmpty()
    }
}
