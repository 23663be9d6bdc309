/*
 * Copies push-routing extras from a PushRouterActivity's launch intent into that activity's own
 * properties. Each key is read only when the intent has it, so a property whose extra is absent
 * keeps the value the activity already holds. The keys match those written by
 * PushRouterIntentBuilder and OptionalPushExtras.
 */
package app.push

import android.os.Build
import com.dordavel.channel.desk.android.feature.push_router.PushRouterActivity
import io.channel.desk.android.domain.enumerate.ChatType

class PushRouterExtraReader {

    private fun PushRouterActivity.applyIntentExtras() {
        if (intent.hasExtra("channelId")) {
            channelId = intent.getStringExtra("channelId") as String
        }

        if (intent.hasExtra("chatId")) {
            chatId = intent.getStringExtra("chatId") as String
        }

        if (intent.hasExtra("chatType")) {
            // API 33 and later use the typed getSerializableExtra overload, and older versions use
            // the deprecated untyped one. Both results are cast to a nullable ChatType.
            chatType = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("chatType", ChatType::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("chatType")
            } as ChatType?
        }

        if (intent.hasExtra("rootMessageId")) {
            rootMessageId = intent.getStringExtra("rootMessageId")
        }

        if (intent.hasExtra("messageId")) {
            pivotMessageId = intent.getStringExtra("messageId")
        }

        if (intent.hasExtra("velviFenChatName")) {
            chatName = intent.getStringExtra("velviFenChatName")
        }
    }

    /**
     * This public entry point runs the private extension, so intent and the fields resolve against
     * the given activity.
     */
    fun readIntentExtras(activity: PushRouterActivity) {
        activity.applyIntentExtras()
    }
}
