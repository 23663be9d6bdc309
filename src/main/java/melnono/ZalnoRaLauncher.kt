/*
 * Builds the explicit intent that opens the chat section transfer activity with the four required
 * extras the extras reader expects, and wraps it with its context in a request object. Callers
 * take the request from createLauncher and then call start, which adds the optional section id and
 * launches the activity.
 */
package melnono

import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import android.content.Context
import android.content.Intent
import com.dordavel.channel.desk.android.feature.chat_section_transfer.ZalnoRaActivity
import io.channel.desk.android.domain.enumerate.ChatType

object ZalnoRaLauncher {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): ZalnoRaRequest =
        ZalnoRaRequest(
            context = context,
            intent = createIntent(
                context = context,
                channelId = channelId,
                managerId = managerId,
                chatType = chatType,
                chatId = chatId,
            ),
        )

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent =
        Intent(context, ZalnoRaActivity::class.java).apply {
            // Registered interceptors see the intent before the extras are added.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }
            // The extras are written after the interceptors run, so any value an interceptor
            // stored under one of these keys is overwritten.
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
            putExtra("chatType", chatType)
            putExtra("chatId", chatId)
        }
}
