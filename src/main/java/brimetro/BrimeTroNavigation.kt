/*
 * Holds a ready-built intent with its context; each start call launches the activity again with
 * that same intent.
 */
package brimetro

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

/**
 * Launch payload for [BrimeTroActivity]: the launch context and the intent. The activity
 * is started only when [start] is called.
 */
class BrimeTroNavigation(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start() {
        context.startActivity(intent)
    }
}
