/*
 * Holds a prepared context and intent and starts the activity when launch is called; apply gets
 * null and leaves the intent exactly as it was built.
 */
package app.threads.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext as IntentContext

class ThreadsLauncher internal constructor(
    override val context: Context,
    override val intent: Intent,
) : IntentContext {
    private fun apply(optionalExtra: Nothing?) {
        // no extra is applied to the launch intent
    }

    fun launch() {
        apply(null)
        context.startActivity(intent)
    }
}
