/*
 * Bundles a user chat with its optional session, message, bookmark and user. UserChatComparator
 * reads the bookmark key and the chat's update time and id from here.
 */
package app.userchat.list

import com.dordavel.channel.desk.android.model.api.ChatBookmark
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

data class UserChatItem(
    val userChat: UserChat,
    val session: ChatSession?,
    val message: Message?,
    val bookMark: ChatBookmark?,
    val user: User?
)
