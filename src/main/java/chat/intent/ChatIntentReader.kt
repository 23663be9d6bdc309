/*
 * Copies the extras of a ChatActivity's launch intent into the activity's setters. applyIntent
 * reads the four required extras first and then the four optional ones, using the keys that
 * ChatIntentFactory and ChatOptionalExtras write. chatId goes to setSubtitle and chatType to
 * setGroupType, and ChatIntentFactory.createLauncherFor reads those fields back as chat id and
 * chat type.
 */
package chat.intent

import android.os.Build
import app.chat.action.ChatAction2
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.common.chat.ChatActivity
import io.channel.desk.android.domain.enumerate.ChatType

class ChatIntentReader {
    private fun readRequiredExtras(activity: ChatActivity) {
        // A missing channelId, managerId or chatId throws a NullPointerException from !!, so the
        // activity has to be opened with an intent from ChatIntentFactory.buildIntent.
        activity.channelId = activity.intent.getStringExtra("channelId")!!
        activity.managerId = activity.intent.getStringExtra("managerId")!!
        val intent = activity.intent
        val chatType = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("chatType", ChatType::class.java)
        } else {
            intent.getSerializableExtra("chatType")
        }
        // An absent chatType makes this cast throw, because null cannot be cast to the non-null
        // ChatType.
        activity.groupType = chatType as ChatType
        activity.subtitle = activity.intent.getStringExtra("chatId")!!
    }

    private fun readOptionalExtras(activity: ChatActivity) {
        // Each optional setter runs only when its key exists. A key stored with a null value still
        // passes hasExtra, so the setter receives null.
        if (activity.intent.hasExtra("messageId")) {
            activity.messageId = activity.intent.getStringExtra("messageId")
        }
        if (activity.intent.hasExtra("chatAction")) {
            val intent = activity.intent
            activity.chatAction = (
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("chatAction", ChatAction2::class.java)
                } else {
                    intent.getParcelableExtra<ChatAction2>("chatAction")
                }
            )
        }
        if (activity.intent.hasExtra("initialTeamChatSectionId")) {
            activity.initialTeamChatSectionId = activity.intent.getStringExtra("initialTeamChatSectionId")
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent = activity.intent
            activity.setRouter(
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    intent.getParcelableExtra<ScreenEnterParam>("screenEnterParam")
                }
            )
        }
    }

    fun applyIntent(activity: ChatActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
