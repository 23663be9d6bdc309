/*
 * Bundles a user chat with its optional messenger, user and two chat sessions so they travel as
 * one value.
 */
package app.userchat3

import com.dordavel.channel.desk.android.model.api.AppMessenger
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.UserChat

/**
 * Only userChat and isUserOnline are non-null; session and userSession are separate fields.
 */
data class UserChatRequestBundle(
    val userChat: UserChat,
    val appMessenger: AppMessenger?,
    val user: User?,
    val isUserOnline: Boolean,
    val session: ChatSession?,
    val userSession: ChatSession?,
)
