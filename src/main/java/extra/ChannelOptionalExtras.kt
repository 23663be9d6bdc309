/*
 * Opens the channel list again, as the role-changed dialog asks: get builds the ChannelsActivity
 * request from NoticeLauncher's intent, and ifPresent lets the caller fill the optional extra
 * before it starts the screen.
 */
package extra

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import notice.NoticeLauncher

object ChannelOptionalExtras {
    fun get(context: Context): ChannelsRequest = ChannelsRequest(context, NoticeLauncher.buildIntent(context))

    class ChannelsRequest(
        override val context: Context,
        override val intent: Intent,
    ) : LaunchContext {
        fun ifPresent(consumer: (OptionalExtra) -> Unit) {
            consumer(OptionalExtra(intent))
            context.startActivity(intent)
        }
    }
}
