/*
 * Extension helpers for the app's notification settings. One inspects a channel found by its
 * display name. The other opens the system settings screen for a chat's notification channel,
 * falling back to the app-level screen.
 */
package app.chat.notification2

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Check the "Channel Notification" notification channel.
 *
 * @return true when the app's notification importance is none, or when the
 * "Channel Notification" channel exists with importance 0.
 */
fun Context.isChannelEnabled(): Boolean {
    // Returns true when the app's notifications are blocked as a whole, or when the channel named
    // "Channel Notification" exists with importance 0 (IMPORTANCE_NONE). A missing channel gives
    // false.
    val manager = NotificationManagerCompat.from( applicationContext)

    if (manager.importance == NotificationManagerCompat.IMPORTANCE_NONE) {
        return true
    }

    val channels = manager.notificationChannelsCompat

    // Matched by the visible channel name, not its id, so a channel with a different name is never
    // found.
    val first = channels.firstOrNull { channel ->
        channel.name == "Channel Notification"
    }

    return first != null && first.importance == 0
}

/**
 * Open notification settings.
 *
 * @param channelId Channel id.
 */
fun Context.openChannelSettings(
    channelId: String
) {
    val intent = Intent()
    val manager = NotificationManagerCompat.from(applicationContext)
    val pkgKey = Settings.EXTRA_APP_PACKAGE
    val channelKey = Settings.EXTRA_CHANNEL_ID

    intent.putExtra(pkgKey, packageName)

    val notificationChannelId = PushNotificationHelper.findChannelId(channelId)

    // The app-level screen opens when notifications are off entirely or no channel id maps to the
    // given id. Otherwise the channel's own screen opens with that id.
    if (manager.importance == NotificationManagerCompat.IMPORTANCE_NONE || notificationChannelId == null) {
        val newAction = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.action = newAction
    } else {
        intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(channelKey, notificationChannelId)
    }

    // Any exception from starting the settings activity is caught and ignored, so this call never
    // throws.
    try {
        startActivity(intent)
    } catch (_: Exception) {
        // Ignored when no settings screen can be opened
    }
}
