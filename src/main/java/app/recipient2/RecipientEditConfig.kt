/*
 * Serializable settings for the recipient editor, tied to a channel and user chat, with flags for
 * which of To, Cc, Bcc and subject are shown.
 */
package app.recipient2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit SerialName fixes the encoded type name, so moving or renaming this class keeps
 * stored data readable.
 */
@Serializable
@SerialName("com.dordavel.channel.desk.android.feature.email.recipient_settings.model.RecipientEditConfig")
data class RecipientEditConfig(
    val channelId: String,
    val userChatId: String,
    val isToVisible: Boolean,
    val isCcVisible: Boolean,
    val isBccVisible: Boolean,
    val isSubjectVisible: Boolean
) {
    companion object {
        /**
         * DEFAULT shows every field and leaves both ids empty.
         */
        val DEFAULT = RecipientEditConfig(
            channelId = "",
            userChatId = "",
            isToVisible = true,
            isCcVisible = true,
            isBccVisible = true,
            isSubjectVisible = true
        )
    }
}
