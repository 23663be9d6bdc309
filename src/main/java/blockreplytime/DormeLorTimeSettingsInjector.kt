/*
 * Copies the launch extras of DormeLorTimeSettingsActivity from its intent into the activity: the
 * channel and manager ids, channelOperationId and the screen-enter parameter. Required extras are
 * read first (a missing one fails the cast, and ActivityInjector then reports and finishes),
 * optional ones only when their key is present.
 */
package blockreplytime

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsActivity

class DormeLorTimeSettingsInjector {
    private fun readRequiredExtras(activity: DormeLorTimeSettingsActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        channelOperationId = intent.getStringExtra("channelOperationId") as String
    }

    private fun readOptionalExtras(activity: DormeLorTimeSettingsActivity) = with(activity) {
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

    fun inject(activity: DormeLorTimeSettingsActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
