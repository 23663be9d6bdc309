/*
 * Copies the launch extras of a TopicsActivity intent back into the activity's fields. The channel
 * and manager ids must be present, while the space id and screen-enter parameter are optional.
 * restoreFromIntent is the entry point and runs both steps in that order.
 */
package app.topics

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.document.topics.TopicsActivity

class TopicsIntentReader {
    private fun readChannelAndManager(activity: TopicsActivity) {
        // Both id extras are mandatory, because the non-null assertions throw if either is
        // missing.
        activity.channelId = activity.intent.getStringExtra("channelId")!!
        activity.managerId = activity.intent.getStringExtra("managerId")!!
    }

    private fun readSpaceAndScreen(activity: TopicsActivity) {
        if (activity.intent.hasExtra("spaceId")) {
            activity.spaceId = activity.intent.getStringExtra("spaceId")!!
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            // API 33 and later use the class-typed lookup, and older versions use the untyped one.
            activity.setRouter(if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
            })
        }
    }

    fun restoreFromIntent(activity: TopicsActivity) {
        readChannelAndManager(activity)
        readSpaceAndScreen(activity)
    }
}
