/*
 * What the user chat detail screen follows about one chat: the chat, the current manager, the
 * manager's session in it (null when there is none) and whether the manager bookmarked it.
 */
package userchat

import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.UserChat

data class UserChatDetailInfo(
    val userChat: UserChat,
    val manager: Manager,
    val session: ChatSession?,
    val bookmarked: Boolean,
)
