/*
 * Pairs a context with a ready-made intent and exposes both through LaunchContext.
 */
package app.recentchats.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class RecentChatsLauncher(context: Context, intent: Intent) : LaunchContext {
    /**
     * Starts the activity from the stored context. A non-activity context may need
     * FLAG_ACTIVITY_NEW_TASK, which the intent would have to carry.
     */
    fun start() {
        context.startActivity(intent)
    }
    override val context: Context = context
    override val intent: Intent = intent
}
