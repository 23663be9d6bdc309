/*
 * Defines the launch instructions that are handed between Android components as Parcelable values.
 * Each implementation writes its own fields to a Parcel and exposes a CREATOR that reads them back
 * in the same order. The companion turns a parsed deep link into the matching action.
 */
package app.launch.action

import android.os.Parcelable
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import com.dordavel.channel.desk.android.model.deep_link.StreamChatLink
import com.dordavel.channel.desk.android.model.deep_link.SttLink
import com.dordavel.channel.desk.android.model.deep_link.ThreadLink
import com.dordavel.channel.desk.android.model.deep_link.VoiceMailMessageLink

/**
 * about : Parcelable 로 전달할 실행 정보를 담는 클래스.
 * [ChatLink] 로부터 생성할 수 있다.
 */
sealed interface LaunchAction : Parcelable {
    companion object {
        /**
         * Maps each link type to an action by copying chatType, chatId and any root id, and the
         * link's messageId becomes the action's pivotMessageId. A null link yields null.
         */
        fun fromChatLink(chatLink: ChatLink?): LaunchAction? {
            return when (chatLink) {
                null -> null
                is StreamChatLink -> LaunchChatExtraAction(chatLink.chatType, chatLink.chatId, chatLink.messageId)
                is SttLink -> LaunchSttExtraAction(chatLink.chatType, chatLink.chatId, chatLink.rootMessageId, chatLink.messageId)
                is ThreadLink -> LaunchThreadExtraAction(chatLink.chatType, chatLink.chatId, chatLink.rootMessageId, chatLink.messageId)
                is VoiceMailMessageLink -> LaunchVoiceMailExtraAction(chatLink.chatType, chatLink.chatId, chatLink.rootMessageId, chatLink.messageId)
            }
        }
    }
}
