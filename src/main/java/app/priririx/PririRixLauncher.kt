/*
 * Starts PririRixActivity with the factory's intent; start passes null to an empty
 * applyExtras, so the intent is launched as built.
 */
package app.priririx

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class PririRixLauncher(override val context: Context, override val intent: Intent) : LaunchContext {
    fun start() {
        applyExtras(null)
        context.startActivity(intent)
    }

    private fun applyExtras(optionalExtra: Nothing?) {
    }
}
