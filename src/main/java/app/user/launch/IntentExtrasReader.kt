/*
 * Copies the extras that UserActivityLauncher and UserActivityNavigator put on the launch intent
 * back into UserActivity through its setters. The key strings must match the ones the builders
 * use.
 */
package app.user.launch

import android.content.Intent
import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.user.UserActivity

class IntentExtrasReader {

    internal fun restore(activity: UserActivity) {
        readChannelIds(activity)
        readOptionalExtras(activity)
    }

    /**
     * Both ids are required: the non-null cast throws if either extra is absent, so every launch
     * must go through UserActivityLauncher.buildIntent.
     */
    private fun readChannelIds(activity: UserActivity) {
        (activity.intent.getStringExtra("channelId") as String).also { activity.channelId = it }
        (activity.intent.getStringExtra("managerId") as String).also { activity.managerId = it }
    }

    private fun readOptionalExtras(activity: UserActivity) {
        // 필수는 아니므로 있는 경우만
        if (activity.intent.hasExtra("initialUserId")) {
            (activity.intent.getStringExtra("initialUserId") as String)
                .also { activity.initialUserId = it }
        }

        if (activity.intent.hasExtra("newUser")) {
            // The false default is never used, because the hasExtra guard means setResultSet is
            // called only when the launcher put the flag.
            activity.resultSet = activity.intent.getBooleanExtra("newUser", false)
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent: Intent = activity.intent
            // Android 13 and later use the typed overload; older versions fall back to the untyped
            // call, which infers ScreenEnterParam from the declared type.
            val router: ScreenEnterParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
            } else {
                intent.getParcelableExtra("screenEnterParam")
            }
            activity.setRouter(router)
        }
    }
}
