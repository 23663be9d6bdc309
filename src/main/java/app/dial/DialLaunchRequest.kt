/*
 * Holds a finished DialActivity intent with its context; start passes null to the optional-extra
 * step and then calls startActivity.
 */
package app.dial

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class DialLaunchRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    private fun applyOptionalExtra(optionalExtra: Nothing?) {
        // DialActivity has no optional extras.
    }

    fun start() {
        applyOptionalExtra(null)
        context.startActivity(intent)
    }
}
