/*
 * Copies launch extras from an activity's intent into its fields: the channel and manager ids
 * always, and the screen-enter parameter only when the intent has it.
 */
package activities

import android.os.Build
import com.dordavel.channel.desk.android.presentation.feature.activities.ActivitiesActivity
import app.datadog.ScreenEnterParam

class ActivitiesIntentExtractor() {
    private fun readChannelAndManagerExtras(activity: ActivitiesActivity) {
        // Throws if either id extra is absent, since both are asserted non-null.
        activity.channelId = activity.intent.getStringExtra("channelId")!!
        activity.managerId = activity.intent.getStringExtra("managerId")!!
    }

    private fun readScreenEnterParam(activity: ActivitiesActivity) {
        if (activity.intent.hasExtra("screenEnterParam")) {
            // From API 33 the typed getParcelableExtra overload is used, and older versions use
            // the deprecated untyped one.
            activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    fun applyIntentArguments(activity: ActivitiesActivity) {
        readChannelAndManagerExtras(activity)
        readScreenEnterParam(activity)
    }
}
