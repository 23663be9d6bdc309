/*
 * Launches a prepared intent. Each start call writes channelOperationId into the same intent, so a
 * later call replaces the earlier id.
 */
package app.dormelor

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class DormeLorStarter(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    fun start(channelOperationId: String) {
        putChannelOperationId(channelOperationId)
        context.startActivity(intent)
    }

    private fun putChannelOperationId(channelOperationId: String) = with(intent) {
        putExtra("channelOperationId", channelOperationId)
    }
}
