/*
 * Collects optional thread extras and writes onto an intent only those that were explicitly set,
 * so ThreadArgsReader can detect them with hasExtra.
 */
package thread.intent

import android.content.Intent
import app.activity.inject.OptionalValue
import app.chat.action.ChatAction2
import app.datadog.ScreenEnterParam

class ThreadExtras {
    /**
     * Each field pairs a value with a set flag and starts unset. A null passed to a setter still
     * marks the field set, so it is written as a null extra rather than left out.
     */
    private var messageId = OptionalValue<String?>(null, false)
    private var chatAction = OptionalValue<ChatAction2?>(null, false)
    private var screenEnterParam = OptionalValue<ScreenEnterParam?>(null, false)

    fun applyTo(intent: Intent) {
        if (this.messageId.isPresent) {
            intent.putExtra("messageId", this.messageId.value)
        }
        if (this.chatAction.isPresent) {
            intent.putExtra("chatAction", this.chatAction.value)
        }
        if (this.screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", this.screenEnterParam.value)
        }
    }

    fun setChatAction(value: ChatAction2?) {
        this.chatAction = OptionalValue<ChatAction2?>(value, true)
    }

    fun setMessageId(value: String?) {
        this.messageId = OptionalValue<String?>(value, true)
    }
}
