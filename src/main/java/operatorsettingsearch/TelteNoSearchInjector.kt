/*
 * Copies the launch extras of TelteNoSearchActivity from its intent into the activity: the channel
 * and manager ids and the screen-enter parameter. Required extras are read first (a missing one
 * fails the cast, and ActivityInjector then reports and finishes), optional ones only when their
 * key is present.
 */
package operatorsettingsearch

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.operator_setting_search.TelteNoSearchActivity

class TelteNoSearchInjector {
    private fun readRequiredExtras(activity: TelteNoSearchActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun readOptionalExtras(activity: TelteNoSearchActivity) = with(activity) {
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

    fun inject(activity: TelteNoSearchActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
