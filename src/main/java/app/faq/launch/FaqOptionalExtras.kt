/*
 * Collects optional FAQ extras and writes only those that were set; OptionalValue's flag keeps
 * "never set" apart from "set to null".
 */
package app.faq.launch

import android.content.Intent
import app.activity.inject.OptionalValue
import app.datadog.ScreenEnterParam

class FaqOptionalExtras {
    private var language = OptionalValue<String?>(null, false)

    private var screenEnterParam = OptionalValue<ScreenEnterParam?>(null, false)

    fun setLanguage(language: String?) {
        this.language = OptionalValue(language, true)
    }

    fun applyTo(intent: Intent) {
        if (language.isPresent) {
            // After setLanguage(null) this still writes a null "language" extra, which
            // FaqExtrasReader passes on as null.
            intent.putExtra("language", language.value)
        }

        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }
}
