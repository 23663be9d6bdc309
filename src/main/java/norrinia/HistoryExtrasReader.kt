/*
 * Copies launch extras from the history activity's own intent onto that activity: the channel id,
 * the chat id, and a parcelable screen-entry parameter that is handed to its router. Each key is
 * read only when present, so absent extras leave the activity's fields and router untouched.
 */
package norrinia

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryActivity

internal class HistoryExtrasReader {

    fun readExtras(activity: VelviFenChatHistoryActivity) {
        applyIntentExtras(activity)
    }

    private fun applyIntentExtras(activity: VelviFenChatHistoryActivity) {
        if (activity.intent.hasExtra("channelId")) {
            activity.channelId =
                activity.intent.getStringExtra("channelId") as String
        }
        if (activity.intent.hasExtra("velviFenChatId")) {
            activity.selectedChatName =
                activity.intent.getStringExtra("velviFenChatId")
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            // On API 33 and later the typed getParcelableExtra overload is used; older releases
            // fall back to the deprecated untyped one.
            val screenEnterParam: ScreenEnterParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra(
                    "screenEnterParam"
                )
            }
            activity.setRouter(screenEnterParam)
        }
    }
}
