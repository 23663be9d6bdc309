/*
 * Builds the intent that opens ParticipantsActivity and wraps it in a ParticipantsLauncher.
 * ParticipantsArgumentsBinder reads the four extras back under the same keys, so the keys and
 * value types must stay in step.
 */
package app.participants2

import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.participants.ParticipantsActivity
import io.channel.desk.android.domain.enumerate.ChatType
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry

object ParticipantsIntentFactory {
    fun newLauncher(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): ParticipantsLauncher {
        // The launcher keeps the context alongside the intent so it can act as a LaunchContext.
        return ParticipantsLauncher(
            context,
            createIntent(
                context,
                channelId,
                managerId,
                chatType,
                chatId,
            )
        )
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ) = Intent(context, ParticipantsActivity::class.java).apply {
        // Registered interceptors may adjust the intent before the extras are added
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }

        // The extras are added after the interceptors run, so they replace any same-key extras an
        // interceptor set.
        putExtra("channelId", channelId)
        putExtra("managerId", managerId)
        putExtra("chatType", chatType)
        putExtra("chatId", chatId)
    }
}
