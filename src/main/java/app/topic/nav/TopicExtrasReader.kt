/*
 * Copies the launch extras of TopicActivity from its intent into the activity: the channel and
 * manager ids, topicId, and when given topicTitle and the screen-enter parameter. Required extras
 * are read first (a missing one fails the cast, and ActivityInjector then reports and finishes),
 * optional ones only when their key is present.
 */
package app.topic.nav

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicActivity

class TopicExtrasReader {
    private fun readRequiredExtras(activity: TopicActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        topicId = intent.getStringExtra("topicId") as String
    }

    private fun readOptionalExtras(activity: TopicActivity) = with(activity) {
        if (intent.hasExtra("topicTitle")) {
            topicTitle = intent.getStringExtra("topicTitle") as String
        }
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }

    fun readExtras(activity: TopicActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
