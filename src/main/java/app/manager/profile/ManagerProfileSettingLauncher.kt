/*
 * Exposes the context and intent as a LaunchContext; launch starts the activity with the intent as
 * the factory built it.
 */
package app.manager.profile

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ManagerProfileSettingLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun launch() {
        applyExtras(null)
        context.startActivity(intent)
    }

    // No optional extras are applied to the intent
    private fun applyExtras(optionalExtra: ManagerProfileSettingExtra?) {
    }
}
