/*
 * Handles the reply and delete actions fired from chat notifications. The broadcast is dropped
 * before its action is read unless every extra except rootMessageId is present and chatType yields
 * a ChatType. A reply sends the typed text and then dismisses that notification. A delete only
 * removes the messages kept under its key.
 */
package com.dordavel.channel.desk.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.RemoteInput
import app.extensions.getStringExtraOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import app.chat.notification2.ChatNotificationManager

class NotificationBroadcastReceiver: BroadcastReceiver() {
    companion object {
        // Actions
        const val ACTION_DELETE = "com.dordavel.channel.desk.android.push.action.DELETE"
        const val ACTION_REPLY = "com.dordavel.channel.desk.android.push.action.REPLY"
    }

    private fun getReplyText(intent: Intent): CharSequence? {
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // Returns null when the intent has no remote input results, and that null is passed to
        // sendReply as is.
        return remoteInput?.getCharSequence("key_text_reply")
    }

    override fun onReceive(context: Context, intent: Intent) {
        val channelId = intent.getStringExtraOrNull("channelId")
            ?: return
        // API 33 and above use the typed getSerializableExtra, while older versions cast the
        // untyped result; either way a mismatched value gives null.
        val chatType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("chatType", ChatType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("chatType") as? ChatType
        })
            ?: return
        val chatId = intent.getStringExtraOrNull("chatId")
            ?: return
        val key = intent.getStringExtraOrNull("key")
            ?: return
        val groupKey = intent.getStringExtraOrNull("groupKey")
            ?: return
        val rootMessageId = intent.getStringExtraOrNull("rootMessageId")

        when (intent.action ?: return) {
            ACTION_REPLY -> {
                ChatNotificationManager.sendReply(getReplyText(intent), channelId, chatType, chatId, rootMessageId)
                ChatNotificationManager.dismiss(context, groupKey, key)
            }
            ACTION_DELETE -> {
                ChatNotificationManager.removeMessages(key)
            }
        }
    }
}
