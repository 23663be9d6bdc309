/*
 * Copies the channel id, manager id and optional screen enter parameter from the activity's intent
 * onto the activity through its setters.
 */
package blockeduser.intent

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.blocked_user.list.BlockedUserListActivity

/**
 * Reads the extras written by [BlockedUserListLauncher.buildIntent] back out of the
 * Activity's intent.
 */
class BlockedUserListIntentReader {

    fun restoreFromIntent(activity: BlockedUserListActivity) {
        readChannelAndManagerIds(activity)
        readScreenEnterParam(activity)
    }

    private fun readChannelAndManagerIds(activity: BlockedUserListActivity) {
        val intent = activity.intent
        // Both extras must be present: a missing one yields null, and the cast to String then
        // throws.
        activity.channelId = intent.getStringExtra("channelId") as String
        activity.managerId = intent.getStringExtra("managerId") as String
    }

    private fun readScreenEnterParam(activity: BlockedUserListActivity) {
        val intent = activity.intent
        // Without this extra, setRouter is never called, so the activity's router stays as it was.
        if (!intent.hasExtra("screenEnterParam")) return
        // API 33 and later use the typed overload; older versions fall back to the deprecated
        // generic one.
        val extra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "screenEnterParam",
                ScreenEnterParam::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ScreenEnterParam>(
                "screenEnterParam",
            )
        }
        // extra may still be null here and is passed on as is.
        activity.setRouter(extra)
    }
}
