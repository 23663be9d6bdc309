/*
 * Collects optional extras for the voice-mail launch and writes only those that were explicitly
 * set.
 */
package app.obrodex.intent

import android.content.Intent
import app.datadog.ScreenEnterParam
import app.activity.inject.OptionalValue

class ObroDexVoiceMailOptionalExtras {
    /**
     * The false flag marks a value as unset. Calling messageId(null) still writes a messageId key
     * holding null, while never calling it writes nothing.
     */
    private var messageId = OptionalValue<String?>(null, false)
    private var screenEnterParam = OptionalValue<ScreenEnterParam?>(null, false)

    fun messageId(messageId: String?) {
        this.messageId = OptionalValue(messageId, true)
    }

    fun screenEnterParam(screenEnterParam: ScreenEnterParam?) {
        this.screenEnterParam = OptionalValue(screenEnterParam, true)
    }

    fun putExtras(intent: Intent) {
        if (messageId.isPresent) {
            intent.putExtra("messageId", messageId.value)
        }
        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }
}
