/*
 * Builds the LiveDraroBexActivity intent with the four extras its reader requires, then
 * wraps it in a launcher that adds meetId before starting. An intent from buildIntent alone
 * carries no meetId, and the reader skips that key.
 */
package app.drarobex

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.meet_participants.LiveDraroBexActivity
import io.channel.desk.android.domain.enumerate.ChatType

object LiveDraroBexIntentFactory {

    fun newLauncher(
        context: Context, channelId: String, managerId: String, chatType: ChatType, chatId: String
    ) = LiveDraroBexLauncher(
        context = context,
        intent = buildIntent(context, channelId, managerId, chatType, chatId)
    )

    fun buildIntent(
        context: Context, channelId: String, managerId: String, chatType: ChatType, chatId: String
    ): Intent {
        val intent = Intent(context, LiveDraroBexActivity::class.java)
        // Interceptors run on the bare intent before the extras are put, so same-key values they
        // set are replaced below.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)
        return intent
    }
}
