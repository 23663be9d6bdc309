/*
 * Holds the optional STT extras until SttLauncher copies them into the intent. Only keys whose
 * flag a setter turned on are written. setMessageId(null) still writes a messageId key with a null
 * value, which the reader turns into a null threadId.
 */
package meet.stt

import android.content.Intent
import app.activity.inject.OptionalValue
import app.datadog.ScreenEnterParam

class SttOptionalExtras {

    private var messageId = OptionalValue<String>(null, false)

    private var screenEnterParam = OptionalValue<ScreenEnterParam>(null, false)

    fun putExtrasInto(intent: Intent) {
        if (messageId.isPresent) {
            intent.putExtra("messageId", messageId.value)
        }

        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }

    fun setMessageId(messageId: String?) {
        this.messageId = OptionalValue(messageId, true)
    }
}
