package userchats.waiting

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

/**
 * Holds a context and a prepared intent, and starts the activity when asked.
 */
class UserChatsWaitingLaunch(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    fun launch() {
        // Each call starts the activity again with the same intent.
        context.startActivity(intent)
    }
}
