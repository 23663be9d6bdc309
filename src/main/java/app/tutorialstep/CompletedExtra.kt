/*
 * Carries an optional completed flag that is written to an intent only after setCompleted has been
 * called, even when it is called with null.
 */
package app.tutorialstep

import android.content.Intent
import app.activity.inject.OptionalValue

class CompletedExtra internal constructor() {

    private var completedState = OptionalValue<Boolean>(null, false)

    fun setCompleted(completed: Boolean?) {
        completedState = OptionalValue(completed, true)
    }

    internal fun applyTo(intent: Intent) {
        if (completedState.isPresent) {
            intent.putExtra("completed", completedState.value)
        }
    }
}
