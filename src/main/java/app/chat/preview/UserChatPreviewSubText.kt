/*
 * Builds the one-line preview shown under a user chat. forUserChat checks the chat and its latest
 * message in a fixed priority order and picks one subtype. Each subtype pairs a text lambda with a
 * color resource, so translation runs only when the lambda is called during composition.
 */
package app.chat.preview

import androidx.compose.runtime.Composable
import com.dordavel.channel.desk.android.R
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes
import app.ui.text.translate
import com.dordavel.channel.desk.android.model.api.messageContentText
import io.channel.desk.android.domain.model.MessageMeetState
import io.channel.desk.android.domain.model.UserChat

sealed class UserChatPreviewSubText(
    val text: @Composable () -> String,
    val textColorRes: Int,
) {
    /**
     * The prefix is added before the parentheses. With an assigned manager named Support, isMe
     * false, whisper true and text "hi", the result is "(Support: hi)". Without an assigned
     * manager, no prefix is added even when isMe is true.
     */
    class Message(
        text: @Composable () -> String,
        isMe: Boolean,
        hasAssignedManager: Boolean,
        managerName: String?,
        isWhisper: Boolean,
    ) : UserChatPreviewSubText(
        text = {
            var text = text()
            if (hasAssignedManager) text = if (isMe) "Me: " + text else "$managerName: $text"
            if (isWhisper) text = "($text)"
            text
        },
        textColorRes = R.color.subtext_default,
    )

    class Meet(key: TextRes): UserChatPreviewSubText(
        text = { key.translate() },
        textColorRes = R.color.subtext_default,
    )

    class Description(text: String) : UserChatPreviewSubText(
        text = { text },
        textColorRes = R.color.subtext_description,
    )

    object RemovedUserMessageByManager : UserChatPreviewSubText(
        text = { Defaults.userChat().messages().moderation().removedByManager().translate() },
        textColorRes = R.color.subtext_removed,
    )

    object RemovedByNonWriter : UserChatPreviewSubText(
        text = { Defaults.message().removal().removedByNonWriter().translate() },
        textColorRes = R.color.subtext_removed,
    )

    object Removed : UserChatPreviewSubText(
        text = { Defaults.message().removal().removed().translate() },
        textColorRes = R.color.subtext_removed,
    )

    companion object {
        // Trims the text and turns line breaks into spaces.
        private fun String.singleLine(): String = trim().replace('\n', ' ')

        // The fallbacks pass an empty string with every flag off, which gives empty text with no
        // prefix or parentheses.
        fun ofText(text: String, isMe: Boolean, hasAssignedManager: Boolean, managerName: String?, whisper: Boolean) =
            Message(text = { text }, isMe = isMe, hasAssignedManager = hasAssignedManager, managerName = managerName, isWhisper = whisper)

        fun forUserChat(
            userChat: UserChat,
            message: io.channel.desk.android.domain.model.Message?,
            isMe: Boolean,
            hasAssignedManager: Boolean,
            managerName: String?,
        ): UserChatPreviewSubText {
            // Chat-level states come before the message: an incoming live meet first, then a set
            // description.
            if (userChat.subtextType == "incoming" && userChat.liveMeetId != null) {
                return Meet(Defaults.meet().subtext().incoming())
            }

            if (userChat.subtextType == "description" && userChat.description != null) {
                return Description(userChat.description!!)
            }

            if (message == null) return ofText("", false, false, null, false)

            // A message flagged as removed by a manager shows that text even if the other removal
            // flags are also set.
            if (message.removedUserMessageByManager) return RemovedUserMessageByManager
            if (message.removedByNonWriter) return RemovedByNonWriter
            if (message.removed) return Removed
            // Any message with a meet returns here. A missed call outranks a live state, and every
            // other meet reads as ended.
            message.meet?.let { meet ->
                when {
                    meet.call?.missedReason != null -> return Meet(Defaults.meet().subtext().call().missed())
                    meet.state == MessageMeetState.Live -> return Meet(Defaults.meet().subtext().state().live())
                }
                return Meet(Defaults.meet().subtext().state().ended())
            }

            // A non-null raw text is used even if it is blank after trimming. Only a null raw text
            // falls through to the content text.
            if (message.rawText != null) {
                return ofText(message.rawText.orEmpty().singleLine(), whisper = message.isWhisper, isMe = isMe, hasAssignedManager = hasAssignedManager, managerName = managerName)
            }
            if (message.messageContentText.isNotEmpty()) {
                return ofText(message.messageContentText.singleLine(), whisper = message.isWhisper, isMe = isMe, hasAssignedManager = hasAssignedManager, managerName = managerName)
            }
            return ofText("", false, false, null, false)
        }
    }
}
