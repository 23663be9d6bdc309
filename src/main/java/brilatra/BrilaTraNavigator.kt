/*
 * Builds the intent that opens BrilaTraActivity and pairs it with its context in a
 * LaunchRequest. newRequestFor takes the channel and manager ids from a ChannelPushBase and passes
 * them to newRequest. newRequest assembles the intent through buildIntent, and the caller then
 * calls launch on the returned request.
 */
package brilatra

import android.content.Context
import android.content.Intent
import app.activity.base.ChannelPushBase
import com.dordavel.channel.desk.android.feature.scheduled_preset.BrilaTraActivity
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import io.channel.desk.android.domain.enumerate.ChatType

/**
 * BrilaTraActivity 생성에 대한 진입점.
 */
object BrilaTraNavigator {
    fun newRequest(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): LaunchRequest {
        val intent = buildIntent(context, channelId, managerId, chatType, chatId)
        return LaunchRequest(context, intent)
    }

    fun newRequestFor(
        activity: ChannelPushBase,
        chatType: ChatType,
        chatId: String,
    ): LaunchRequest {
        return newRequest(
            activity,
            activity.channelId,
            activity.managerId,
            chatType,
            chatId,
        )
    }

    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
    ): Intent {
        val intent = Intent(context, BrilaTraActivity::class.java)

        // Every registered interceptor sees the intent before the extras are written, so any of
        // the four keys an interceptor sets is overwritten by the puts below.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }

        // These keys must match the ones BrilaTraIntentReader reads as required.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        intent.putExtra("chatType", chatType)
        intent.putExtra("chatId", chatId)

        return intent
    }
}
