/*
 * Copies the launch extras of ChatSectionIconActivity from its intent into the activity: the
 * channel and manager ids and the screen-enter parameter. Required extras are read first (a
 * missing one fails the cast, and ActivityInjector then reports and finishes), optional ones only
 * when their key is present.
 */
package chatsectionicon

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.feature.chat_section_icon.ChatSectionIconActivity

class ChatSectionIconInjector {
    private fun readRequiredExtras(activity: ChatSectionIconActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun readOptionalExtras(activity: ChatSectionIconActivity) = with(activity) {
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

    fun inject(activity: ChatSectionIconActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
