/*
 * Collects optional extras for the create-chat-tag intent and writes only those marked present.
 * Each value carries a presence flag, so a tag set to null still writes the key, and the binder's
 * hasExtra check then sees it.
 */
package chattag.create

import android.content.Intent
import app.activity.inject.OptionalValue
import app.datadog.ScreenEnterParam

class CreateChatTagOptionalExtras {
    private var chatTag: OptionalValue<String?> = OptionalValue(null, false)
    private var screenEnterParam: OptionalValue<ScreenEnterParam?> = OptionalValue(null, false)

    fun applyTo(intent: Intent) {
        if (chatTag.isPresent) {
            intent.putExtra("chatTag", chatTag.value)
        }
        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }

    fun setChatTag(chatTag: String?) {
        this.chatTag = OptionalValue(chatTag, true)
    }
}
