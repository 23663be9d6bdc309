/*
 * Starts the expected-response-delay settings screen after storing the channel operation id in the
 * held intent, where the settings screen's argument binder reads it.
 */
package app.responsedelay

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

internal class ResponseDelayLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    fun start(channelOperationId: String) {
        putChannelOperationId(channelOperationId, null)
        context.startActivity(intent)
    }

    private fun putChannelOperationId(
        channelOperationId: String,
        optionalExtra: Nothing?
    ) {
        // This writes into the held intent, so calling start again replaces the id.
        intent.putExtra("channelOperationId", channelOperationId)
    }
}
