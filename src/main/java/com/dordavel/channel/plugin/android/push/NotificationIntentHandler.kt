/*
 * Handles a notification tap in one of two ways after storing the person and chat as the latest
 * push data. Either the registered listener handles the chat id, or the host app's intent is
 * started.
 */
package com.dordavel.channel.plugin.android.push

import android.content.Context
import android.content.Intent

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.global.PrefSupervisor

internal object NotificationIntentHandler {

    @JvmStatic
    fun handleNotificationIntent(context: Context, intent: Intent?) {
        // Any missing extra ends handling silently, with nothing stored or launched.
        val hostAppIntent = intent?.getParcelableExtra<Intent>("host_app_intent") ?: return
        hostAppIntent.getStringExtra("channelId") ?: return
        val personType = hostAppIntent.getStringExtra("personType") ?: return
        val personId = hostAppIntent.getStringExtra("personId") ?: return
        val chatId = hostAppIntent.getStringExtra("chatId") ?: return

        // Only user pushes go on; other person types return before anything is stored.
        if (personType != "user") return

        PrefSupervisor.setLatestPushData(context, personId, chatId)
        val listener = ChannelIO.getListener()
        // A listener that returns true consumes the click, so the host intent is not started. A
        // null listener or false falls through.
        if (listener?.onPushNotificationClicked(chatId) == true) return

        context.startActivity(hostAppIntent)
    }
}
