/*
 * One user chat of a user's chat history together with the viewing manager's session in it, if
 * there is one.
 */
package chathistory

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.UserChat

data class ChatWithSession(
    val userChat: UserChat,
    val session: ChatSession?,
)
