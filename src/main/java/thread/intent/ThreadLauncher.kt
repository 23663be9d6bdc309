/*
 * Holds one prepared ThreadActivity intent and starts it after adding the root message id and,
 * optionally, extras that a caller's consumer fills in.
 */
package thread.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import androidx.core.util.Consumer

class ThreadLauncher(override val context: Context, override val intent: Intent) : LaunchContext {
    /**
     * The intent is changed in place, so if the launcher is reused, extras from an earlier call
     * remain on it.
     */
    private fun putRootMessage(rootMessageId: String, optionalExtra: ThreadExtras?) {
        this.intent.putExtra("rootMessageId", rootMessageId)
        if (optionalExtra != null) {
            optionalExtra.applyTo(this.intent)
        }
    }

    fun start(rootMessageId: String) {
        putRootMessage(rootMessageId, null)
        context.startActivity(this.intent)
    }

    fun startWithExtras(rootMessageId: String, optionalExtraConsumer: Consumer<ThreadExtras>) {
        val extras = ThreadExtras()
        optionalExtraConsumer.accept(extras)
        putRootMessage(rootMessageId, extras)
        context.startActivity(this.intent)
    }
}
