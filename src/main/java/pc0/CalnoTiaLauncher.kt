/*
 * Holds a context and a prebuilt intent. launch writes the channel id under the key that
 * CalnoTiaExtras reads, then starts the activity, overwriting that extra on each call.
 */
package pc0

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class CalnoTiaLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun putChannelId(channelId: String, optionalExtra: Nothing?) {
        intent.putExtra("channelId", channelId)
    }

    fun launch(channelId: String) {
        putChannelId(channelId, null)
        context.startActivity(intent)
    }

}
