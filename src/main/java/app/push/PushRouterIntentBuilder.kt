/*
 * Fills an intent made by PushRouterIntents with the channel and chat ids plus any optional extras
 * the caller picks. It exposes its context and intent as a LaunchContext. build changes and
 * returns the same intent the builder holds.
 */
package app.push

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import androidx.core.util.Consumer as OptionalExtrasConsumer

class PushRouterIntentBuilder internal constructor(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    fun build(
        channelId: String,
        chatId: String,
        optionalExtraConsumer: OptionalExtrasConsumer<OptionalPushExtras>
    ): Intent {
        val optionalExtra = OptionalPushExtras()
        // The consumer fills the extras object completely before anything is written. Only fields
        // it set reach the intent.
        optionalExtraConsumer.accept(optionalExtra)
        putRequiredExtras(channelId, chatId, optionalExtra)
        return intent
    }

    private fun putRequiredExtras(
        channelId: String,
        chatId: String,
        optionalExtra: OptionalPushExtras?
    ) {
        intent.putExtra("channelId", channelId)
        intent.putExtra("chatId", chatId)
        // Optional extras are written after the required ones. Their keys never include channelId
        // or chatId, so they cannot overwrite them.
        optionalExtra?.applyTo(intent)
    }
}
