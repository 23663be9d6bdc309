/*
 * Copies the launch extras of CreateDirectChatActivity from its intent into the activity: the
 * channel and manager ids, pendingValue and the screen-enter parameter. Required extras are read
 * first (a missing one fails the cast, and ActivityInjector then reports and finishes), optional
 * ones only when their key is present.
 */
package createdirectchat

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatActivity

class CreateDirectChatInjector {
    private fun readRequiredExtras(activity: CreateDirectChatActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun readOptionalExtras(activity: CreateDirectChatActivity) = with(activity) {
        if (intent.hasExtra("pendingValue")) {
            setPendingValue(intent.getStringExtra("pendingValue"))
        }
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

    fun inject(activity: CreateDirectChatActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
