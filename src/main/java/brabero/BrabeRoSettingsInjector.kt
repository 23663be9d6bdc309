/*
 * Copies the launch extras of BrabeRoSettingsActivity from its intent into the activity: the
 * screen-enter parameter. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package brabero

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.account_operator_status_settings.BrabeRoSettingsActivity

internal class BrabeRoSettingsInjector {
    private fun readOptionalExtras(activity: BrabeRoSettingsActivity) = with(activity) {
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

    fun inject(activity: BrabeRoSettingsActivity) {
        readOptionalExtras(activity)
    }
}
