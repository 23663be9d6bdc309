/*
 * Fills an FenreRenActivity's fields from its launching intent. The two ids are required.
 * The upsert mode and screen-enter parameter are copied only when their extras exist. The required
 * read runs first, so a missing id throws before the optional extras are read.
 */
package app.fenreren

import android.os.Build
import android.os.Parcelable
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.operation_upsert.FenreRenActivity
import com.dordavel.channel.desk.android.feature.operation_upsert.model.FenreRenMode

class FenreRenInjector {
    private fun injectChannelAndManager(activity: FenreRenActivity) {
        // getStringExtra returns null for an absent key, and the cast to String then throws.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun injectModeAndParam(activity: FenreRenActivity) {
        if (activity.intent.hasExtra("fenreRenMode")) {
            // API 33 and up use the typed getParcelableExtra, and older versions use the
            // deprecated untyped call. When the extra is absent, the field keeps its prior value.
            activity.fenreRenMode =
                (if (Build.VERSION.SDK_INT >= 33)
                    activity.intent.getParcelableExtra(
                        "fenreRenMode",
                        FenreRenMode::class.java
                    )
                else
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra<Parcelable>("fenreRenMode")) as FenreRenMode
        }

        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(
                if (Build.VERSION.SDK_INT >= 33)
                    activity.intent.getParcelableExtra(
                        "screenEnterParam",
                        ScreenEnterParam::class.java
                    )
                else
                    @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra("screenEnterParam"))
        }
    }

    fun inject(activity: FenreRenActivity) {
        injectChannelAndManager(activity)
        injectModeAndParam(activity)
    }
}
