/*
 * Copies the launch extras of a DialActivity onto its fields. readExtras takes the channel and
 * manager ids, which DialLauncher always puts, and then the optional screen enter parameter.
 */
package app.dial

import android.os.Build
import com.dordavel.channel.desk.android.feature.dial.DialActivity
import app.datadog.ScreenEnterParam

class DialIntentReader {
    fun readExtras(activity: DialActivity) {
        readIdExtras(activity)
        readScreenEnterParam(activity)
    }

    private fun readIdExtras(activity: DialActivity) {
        // getStringExtra returns null for a missing key, and the cast to String then throws.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun readScreenEnterParam(activity: DialActivity) {
        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    activity.intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra(
                        "screenEnterParam",
                    )
                })
        }
    }
}
