/*
 * Holds a prepared context and intent, and start launches the activity from that context without
 * changing the intent.
 */
package messagetranslation

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class PendingMessageTranslationSettingsLaunch internal constructor(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start() {
        context.startActivity(intent)
    }
}
