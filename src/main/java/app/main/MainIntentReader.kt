/*
 * Applies MainActivity's launch extras through its setters, the channel id first and then the
 * optional LaunchAction. Each is applied only when its key is present.
 */
package app.main

import android.os.Build
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import app.launch.action.LaunchAction

class MainIntentReader {
    fun readExtras(activity: MainActivity) {
        if (activity.intent.hasExtra("channelId")) {
            activity.channelId = activity.intent.getStringExtra("channelId") as String
        }
        readExtras2(activity)
    }

    private fun readExtras2(activity: MainActivity) {
        if (activity.intent.hasExtra("mainExtraAction")) {
            activity.setMainExtraAction(
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    activity.intent.getParcelableExtra(
                        "mainExtraAction",
                        LaunchAction::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra("mainExtraAction")
                },
            )
        }
    }
}
