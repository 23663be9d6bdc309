/*
 * Holds a context and a prepared intent, and starts that activity when launch is called.
 */
package app.ui.createchannel

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class CreateChannelLauncher internal constructor(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    fun launch() {
        context.startActivity(intent)
    }
}
