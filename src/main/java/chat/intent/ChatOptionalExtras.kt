/*
 * Collects optional chat extras before launch and writes only the ones that were set into an
 * intent, under the keys ChatIntentReader checks with hasExtra.
 */
package chat.intent

import android.content.Intent
import app.activity.inject.OptionalValue
import app.chat.action.ChatAction2
import app.datadog.ScreenEnterParam

class ChatOptionalExtras {
    /**
     * OptionalValue pairs a value with a set flag, so an explicit null stays distinct from a
     * setter that was never called. All four fields start unset.
     */
    private var messageId: OptionalValue<String?> = OptionalValue(null, false)
    private var chatAction: OptionalValue<ChatAction2?> = OptionalValue(null, false)
    private var initialTeamChatSectionId: OptionalValue<String?> = OptionalValue(null, false)
    private var screenEnterParam: OptionalValue<ScreenEnterParam?> = OptionalValue(null, false)

    fun writeTo(intent: Intent) {
        // A setter called with null still writes the key. The reader's hasExtra then succeeds and
        // its setter receives null.
        if (messageId.isPresent) {
            intent.putExtra("messageId", messageId.value)
        }
        if (chatAction.isPresent) {
            intent.putExtra("chatAction", chatAction.value)
        }
        if (initialTeamChatSectionId.isPresent) {
            intent.putExtra("initialTeamChatSectionId", initialTeamChatSectionId.value)
        }
        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }

    fun setChatAction(value: ChatAction2?) {
        chatAction = OptionalValue(value, true)
    }

    fun setInitialTeamChatSectionId(value: String?) {
        initialTeamChatSectionId = OptionalValue(value, true)
    }

    fun setMessageId(value: String?) {
        messageId = OptionalValue(value, true)
    }

    fun setScreenEnterParam(value: ScreenEnterParam?) {
        screenEnterParam = OptionalValue(value, true)
    }
}
