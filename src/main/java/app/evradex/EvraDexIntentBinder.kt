/*
 * Copies the extras of the intent that started a EvraDexActivity back onto that activity.
 * The two required ids are set first, then the optional screen-enter parameter. The keys come from
 * EvraDexLauncher, so both sides must use the same constants.
 */
package app.evradex

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexActivity

class EvraDexIntentBinder {
    fun bindIntent(activity: EvraDexActivity) {
        bindIds(activity)
        bindScreenEnterParam(activity)
    }

    private fun bindIds(activity: EvraDexActivity) {
        // Both id extras must be present: a missing one makes getStringExtra return null, and the
        // cast to String then throws.
        activity.channelId = activity.intent.getStringExtra(EvraDexLauncher.KEY_CHANNEL_ID) as String
        activity.managerId = activity.intent.getStringExtra(EvraDexLauncher.KEY_MANAGER_ID) as String
    }

    private fun bindScreenEnterParam(activity: EvraDexActivity) {
        // Without this extra the router is never set.
        if (!activity.intent.hasExtra(EvraDexLauncher.KEY_CHANNEL_SCREEN_ENTER_PARAM)) {
            return
        }
        // From API 33 the typed overload is used; older releases fall back to the untyped one with
        // a nullable type.
        activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.intent.getParcelableExtra<ScreenEnterParam>(
                EvraDexLauncher.KEY_CHANNEL_SCREEN_ENTER_PARAM,
                ScreenEnterParam::class.java
            )
        } else {
            activity.intent.getParcelableExtra<ScreenEnterParam?>(EvraDexLauncher.KEY_CHANNEL_SCREEN_ENTER_PARAM)
        })
    }
}
