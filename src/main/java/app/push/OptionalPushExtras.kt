/*
 * Collects optional push extras and writes only the ones that were set onto an intent. Each field
 * pairs a value with a presence flag. Calling a setter marks the field present even when the value
 * is null, so setMessageId(null) still writes a "messageId" extra, while a setter that is never
 * called leaves its key off. With the internal constructor and applyTo, PushRouterIntentBuilder
 * creates the object, hands it to the caller's consumer, and then applies it.
 */
package app.push

import android.content.Intent
import app.activity.inject.OptionalValue
import io.channel.desk.android.domain.enumerate.ChatType

class OptionalPushExtras internal constructor() {
    /**
     * Every field starts absent, with the flag false, so a fresh instance adds no extras.
     */
    private var chatType: OptionalValue<ChatType> = OptionalValue(null, false)
    private var rootMessageId: OptionalValue<String> = OptionalValue(null, false)
    private var messageId: OptionalValue<String> = OptionalValue(null, false)
    private var velviFenChatName: OptionalValue<String> = OptionalValue(null, false)

    internal fun applyTo(intent: Intent) {
        if (chatType.isPresent) {
            intent.putExtra("chatType", chatType.value)
        }

        if (rootMessageId.isPresent) {
            intent.putExtra("rootMessageId", rootMessageId.value)
        }

        if (messageId.isPresent) {
            intent.putExtra("messageId", messageId.value)
        }

        if (velviFenChatName.isPresent) {
            intent.putExtra("velviFenChatName", velviFenChatName.value)
        }
    }

    /**
     * The setters replace the whole OptionalValue, so a later call overwrites an earlier one and
     * the last value wins.
     */
    fun setChatType(value: ChatType?) {
        this.chatType = OptionalValue(value, true)
    }

    fun setRootMessageId(value: String?) {
        this.rootMessageId = OptionalValue(value, true)
    }

    fun setMessageId(value: String?) {
        this.messageId = OptionalValue(value, true)
    }

    fun setVelviFenChatName(value: String?) {
        this.velviFenChatName = OptionalValue(value, true)
    }
}
