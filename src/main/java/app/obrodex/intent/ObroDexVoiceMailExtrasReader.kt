/*
 * Fills a ObroDexVoiceMailActivity's fields from the intent that launched it. Required extras are
 * read first, then optional ones only when their keys exist. The keys must match those written by
 * ObroDexVoiceMailIntents and ObroDexVoiceMailNavigator.
 */
package app.obrodex.intent

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail.ObroDexVoiceMailActivity
import io.channel.desk.android.domain.enumerate.ChatType

class ObroDexVoiceMailExtrasReader {
    fun readExtras(activity: ObroDexVoiceMailActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }

    /**
     * Every required extra is asserted non-null. A launch missing channelId, managerId, chatType
     * or chatId therefore throws here instead of leaving a field unset.
     */
    private fun readRequiredExtras(activity: ObroDexVoiceMailActivity) {
        activity.channelId = activity.intent.getStringExtra("channelId")!!
        activity.managerId = activity.intent.getStringExtra("managerId")!!
        // API 33 and later use the typed getSerializableExtra overload. Older versions use the
        // untyped call plus a cast, which also throws when the extra is absent.
        activity.groupType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getSerializableExtra(
            "chatType",
            ChatType::class.java
        )!! else activity.intent.getSerializableExtra("chatType") as ChatType
        activity.subtitle = activity.intent.getStringExtra("chatId")!!
    }

    private fun readOptionalExtras(activity: ObroDexVoiceMailActivity) {
        if (activity.intent.hasExtra("rootMessageId")) {
            activity.rootMessageId = activity.intent.getStringExtra("rootMessageId")!!
        }
        // messageId may have been put with a null value. In that case hasExtra is still true and
        // threadMessageId is assigned null.
        if (activity.intent.hasExtra("messageId")) {
            activity.threadMessageId = activity.intent.getStringExtra("messageId")
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getParcelableExtra(
                "screenEnterParam",
                ScreenEnterParam::class.java
            ) else activity.intent.getParcelableExtra("screenEnterParam"))
        }
    }
}
