/*
 * Copies the launch extras of ZenmeZoActivity from its intent into the activity: the channel and
 * manager ids and the screen-enter parameter. Required extras are read first (a missing one fails
 * the cast, and ActivityInjector then reports and finishes), optional ones only when their key is
 * present.
 */
package zenmezo

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.channel_profile_setting.ZenmeZoActivity

class ZenmeZoInjector {
    private fun readRequiredExtras(activity: ZenmeZoActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun readOptionalExtras(activity: ZenmeZoActivity) = with(activity) {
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

    fun inject(activity: ZenmeZoActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
