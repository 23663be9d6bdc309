/*
 * Pairs a context with a ready-made intent and exposes both through LaunchContext.
 */
package app.recentchats.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class RecentChatsLauncher(context: Context, intent: Intent) : LaunchContext {
    @Override
    override fun getContext(): Context {
        return this.context
    }
    @Override
    override fun getIntent(): Intent {
        return this.intent
    }
    /**
     * Starts the activity from the stored context. A non-activity context may need
     * FLAG_ACTIVITY_NEW_TASK, which the intent would have to carry.
     */
    fun start() {
        this.getContext().startActivity(this.getIntent())
    }
    private val context: Context = context
    private val intent: Intent = intent
}
