/*
 * Copies the launch extras of ChatClipActivity from its intent into the activity: the channel and
 * manager ids, chatType and chatId. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package chatclip

import android.os.Build
import com.dordavel.channel.desk.android.feature.chat_clip.ChatClipActivity
import io.channel.desk.android.domain.enumerate.ChatType

class ChatClipInjector {
    private fun readRequiredExtras(activity: ChatClipActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        chatType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("chatType", ChatType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("chatType")
            }
        ) as ChatType
        chatId = intent.getStringExtra("chatId") as String
    }

    fun inject(activity: ChatClipActivity) {
        readRequiredExtras(activity)
    }
}
