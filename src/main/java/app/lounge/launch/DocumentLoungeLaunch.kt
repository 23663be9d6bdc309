/*
 * Holds a prepared context and intent as a LaunchContext; start() runs the optional-extra step,
 * which does nothing, then starts the activity.
 */
package app.lounge.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class DocumentLoungeLaunch(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    // No optional extra is applied to this screen's intent.
    private fun applyOptionalExtra(optionalExtra: Nothing?) {}

    fun start() {
        applyOptionalExtra(null)
        context.startActivity(intent)
    }
}
