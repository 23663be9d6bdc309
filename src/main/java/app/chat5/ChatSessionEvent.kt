/*
 * Pairs a chat session with whether its change was a delete action.
 */
package app.chat5

import io.channel.desk.android.domain.model.ChatSession

data class ChatSessionEvent(
    val isDeleteAction: Boolean,
    val chatSession: ChatSession,
)
