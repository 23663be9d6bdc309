/*
 * Finishes a MainActivity intent with a channel id and an optional action, then either starts it
 * or returns it. startWithOptional lets the caller fill a MainActionHolder before the extras are
 * put; start and intentFor skip the action.
 */
package app.main

import android.content.Context
import android.content.Intent
import androidx.core.util.Consumer
import app.activity.inject.LaunchContext

class MainLaunchRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    private fun putChannelAndOptional(
        channelId: String,
        optionalExtra: MainActionHolder?,
    ) {
        intent.putExtra("channelId", channelId)
        optionalExtra?.applyTo(intent)
    }

    fun start(channelId: String) {
        putChannelAndOptional(channelId, null)
        context.startActivity(intent)
    }

    fun startWithOptional(
        channelId: String,
        optionalExtraConsumer: Consumer<MainActionHolder>,
    ) {
        val holder = MainActionHolder()
        // The consumer runs before any extra is put, so the holder is complete when applyTo reads
        // it.
        optionalExtraConsumer.accept(holder)
        putChannelAndOptional(channelId, holder)
        context.startActivity(intent)
    }

    /**
     * Returns the same intent object it changed, so later calls on this request also change what
     * was returned.
     */
    fun intentFor(channelId: String): Intent {
        putChannelAndOptional(channelId, null)
        return intent
    }
}
