/*
 * Bundles a user chat with its optional session, tags, assigned manager, message and channel
 * medium. It derives three display flags from them once, when the object is constructed.
 */
package app.chat.history2

import app.medium.MediumIdentity
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.UserChat

data class CalteVikDetail internal constructor(
    val userChat: UserChat,
    val chatSession: ChatSession?,
    val chatTags: List<ChatTag>,
    val assignManager: Manager?,
    val message: Message?,
    val channelMedium: MediumIdentity?,
) {
    val hasLiveMeet: Boolean = userChat.liveMeetId != null

    /**
     * A missing session counts as zero unread. So a null session or 0 gives false, and 3 gives
     * true.
     */
    val isUnread: Boolean = (chatSession?.unread ?: 0) > 0

    /**
     * A null medium passes the phone check, so in that case only the message's person type must
     * equal "user".
     */
    val isFromNonPhoneUser: Boolean =
        channelMedium?.mediumType != MediumType.Phone && message?.personType == "user"
}
