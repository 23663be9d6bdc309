/*
 * Carries a ready SavedActivity intent and starts it from its context, adding no further extras.
 */
package app.saved

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class SavedLaunchRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun launch() {
        context.startActivity(intent)
    }
}
