/*
 * Carries a deserialized user-chat payload: a required UserChat plus optional related records,
 * each null when absent. It meets StreamChatEntityResponse by overriding session and exposing the
 * user chat as chat.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.AppMessenger
import com.dordavel.channel.desk.android.model.api.ChatBookmark
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat
import kotlinx.serialization.Serializable

@Serializable
data class UserChatResponse(
    val appMessenger: AppMessenger?,
    val userChat: UserChat,
    val message: Message?,
    val user: User?,
    val userSession: ChatSession?,
    val chatTags: List<ChatTag>?,
    val bookmark: ChatBookmark?,
    override val session: ChatSession?
) : StreamChatEntityResponse {
    /**
     * No separate chat value is stored; the interface's chat is always this response's userChat
     * field itself.
     */
    override val chat: Chat
        get() = userChat
}
