/*
 * Decodes one direct chat with its optional managers and session, and presents it as a generic
 * chat through the StreamChatEntityResponse interface.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.DirectChat
import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

@Serializable
class DirectChatResponse(
    val directChat: DirectChat,
    val managers: List<Manager>?,
    override val session: ChatSession?,
) : StreamChatEntityResponse {
    /**
     * Has no backing field, so it is not serialized.
     */
    override val chat: Chat
        get() = directChat
}
