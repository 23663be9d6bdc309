/*
 * Copies the launch extras of ValreToActivity from its intent into the activity: the channel and
 * manager ids and the screen-enter parameter. Required extras are read first (a missing one fails
 * the cast, and ActivityInjector then reports and finishes), optional ones only when their key is
 * present.
 */
package valreto

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.chat_section_reorder.ValreToActivity

class ValreToInjector {
    private fun readRequiredExtras(activity: ValreToActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun readOptionalExtras(activity: ValreToActivity) = with(activity) {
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

    fun inject(activity: ValreToActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
