/*
 * Holds a built chat intent and starts it, either as it is or after a consumer fills a fresh
 * ChatOptionalExtras.
 */
package chat.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import androidx.core.util.Consumer as ValueConsumer

class ChatIntentLauncher(override val context: Context, override val intent: Intent) : LaunchContext {
    private fun applyOptionalExtra(optionalExtra: ChatOptionalExtras?) {
        if (optionalExtra != null) {
            optionalExtra.writeTo(intent)
        }
    }

    fun launch() {
        applyOptionalExtra(null)
        context.startActivity(intent)
    }

    /**
     * Extras are written into the same held intent, so repeated calls keep earlier optional extras
     * unless a later call overwrites them.
     */
    fun launchWith(optionalExtraConsumer: ValueConsumer<ChatOptionalExtras>) {
        val optionalExtra = ChatOptionalExtras()
        optionalExtraConsumer.accept(optionalExtra)
        applyOptionalExtra(optionalExtra)
        context.startActivity(intent)
    }
}
