/*
 * Holds an optional section id whose presence is tracked apart from its value, so a set null still
 * writes the extra.
 */
package app.joingroup

import android.content.Intent
import app.activity.inject.OptionalValue

class InitialSectionExtra {
    private var optionalSectionId: OptionalValue<String?> = OptionalValue(null, false)

    fun setSectionId(value: String?) {
        optionalSectionId = OptionalValue(value, true)
    }

    fun applyTo(intent: Intent) {
        if (optionalSectionId.isPresent) {
            intent.putExtra("initialTeamChatSectionId", optionalSectionId.value)
        }
    }
}
