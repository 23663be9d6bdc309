/*
 * Adds the channelOperationId extra to the prepared intent and starts
 * AllaRexSettingsActivity directly from the context, with no result returned.
 */
package allarex

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class AllaRexSettingsRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    private fun putChannelOperationId(channelOperationId: String) {
        intent.putExtra("channelOperationId", channelOperationId)
    }

    fun start(channelOperationId: String) {
        putChannelOperationId(channelOperationId)
        context.startActivity(intent)
    }

}
