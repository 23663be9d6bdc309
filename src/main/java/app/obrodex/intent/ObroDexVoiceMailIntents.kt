/*
 * Builds the base intent for ObroDexVoiceMailActivity and wraps it in a navigator, which adds the
 * root message and optional extras before launch.
 */
package app.obrodex.intent

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail.ObroDexVoiceMailActivity
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext
import io.channel.desk.android.domain.enumerate.ChatType

object ObroDexVoiceMailIntents {
    fun newNavigator(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): ObroDexVoiceMailNavigator {
        val intent = createIntent(context, channelId, managerId, chatType, chatId)
        return ObroDexVoiceMailNavigator(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent {
        // Each registered interceptor sees the fresh intent before any extras are written. The
        // four required extras put afterwards therefore replace any same-named values an
        // interceptor adds.
        val intent = Intent(context, ObroDexVoiceMailActivity::class.java)
        val interceptors = IntentInterceptorRegistry.interceptors()
        for (interceptor in interceptors) {
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        // ChatType is stored as a Serializable, matching how the reader retrieves it.
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        return intent
    }
}
