/*
 * Pairs a context with a prepared intent as a LaunchContext and starts the activity from them on
 * request.
 */
package marketing

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class FenneToStarter(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    fun start() {
        // Passing null here has no effect on the intent, because setIntentExtra has an empty body.
        setIntentExtra(null)
        context.startActivity(intent)
    }

    // No optional extra is written to the intent.
    private fun setIntentExtra(optionalExtra: Nothing?) {}
}
