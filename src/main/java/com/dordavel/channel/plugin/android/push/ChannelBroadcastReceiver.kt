/*
 * Before Android 12 a tap on a plug-in notification arrives here as a broadcast (the
 * CHANNEL_PUSH_CLICK intent of NotificationFactory) and goes on to NotificationIntentHandler, as
 * TransparentNotificationTrampolineActivity31 does from Android 12 on.
 */
package com.dordavel.channel.plugin.android.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class ChannelBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        NotificationIntentHandler.handleNotificationIntent(context, intent)
    }
}
