/*
 * Tracks whether an action was set, so applyTo writes mainExtraAction only after setAction, even
 * when the action set is null.
 */
package app.main

import android.content.Intent
import app.activity.inject.OptionalValue
import app.launch.action.LaunchAction

/**
 * Holder for the optional [LaunchAction] extra of [MainLaunchRequest].
 */
class MainActionHolder {
    private var action = OptionalValue<LaunchAction?>(null, false)

    fun setAction(action: LaunchAction?) {
        this.action = OptionalValue(action, true)
    }

    fun applyTo(intent: Intent) {
        if (action.isPresent) {
            intent.putExtra("mainExtraAction", action.value)
        }
    }
}
