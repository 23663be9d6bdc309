/*
 * Copies the launch extras of ServerUpdateActivity from its intent into the activity: the screen-
 * enter parameter. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package serverupdate

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.server_update.ServerUpdateActivity

class ServerUpdateInjector {
    private fun readOptionalExtras(activity: ServerUpdateActivity) = with(activity) {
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

    fun inject(activity: ServerUpdateActivity) {
        readOptionalExtras(activity)
    }
}
