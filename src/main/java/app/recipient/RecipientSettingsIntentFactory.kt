/*
 * Builds the RecipientSettingsActivity intent with its four required extras and wraps it in a
 * RecipientSettingsNavigator, which later adds the edit extras and launches it.
 */
package app.recipient

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientSettingsActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import io.channel.desk.android.domain.enumerate.ChatType

object RecipientSettingsIntentFactory {

    fun newLauncher(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): RecipientSettingsNavigator {
        val intent = buildIntent(context, channelId, managerId, chatType, chatId)
        return RecipientSettingsNavigator(context, intent)
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent {
        return Intent(context, RecipientSettingsActivity::class.java).apply {
            // Registered interceptors see the intent before the extras are added, so any
            // channelId, managerId, chatType or chatId value they set is overwritten below.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
            // The enum goes in as a Serializable extra, matching the getSerializableExtra call
            // that reads it back.
            putExtra("chatType", chatType)
            putExtra("chatId", chatId)
        }
    }
}
