/*
 * Builds the screen-share notification on its own low-importance channel and returns it with a
 * fixed id. Unlike MeetNotifier, it never calls notify. Posting, replacing or cancelling it is
 * left to whoever receives the returned NotificationAndId.
 */
package app.meet.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import app.meet.model.NotificationAndId
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

object ScreenShareNotifier {

    private const val MEET_SCREEN_SHARE_CHANNEL_ID = "ChannelMeetScreenShare"
    private const val MEET_SCREEN_SHARE_CHANNEL_NAME = "Channel Meet Screen Share"
    /**
     * This id differs from the meet notification's, so the two notifications never replace each
     * other.
     */
    private const val MEET_SCREEN_SHARE_NOTIFICATION_ID = 16444055

    private fun createChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            MEET_SCREEN_SHARE_CHANNEL_ID,
            MEET_SCREEN_SHARE_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

    fun showNotification(context: Context): NotificationAndId {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created before the notification is built against its id, so the
        // notification can be posted later on Android 8 and above.
        createChannel(notificationManager)

        val notification = NotificationCompat.Builder(context, MEET_SCREEN_SHARE_CHANNEL_ID)
            .setPriority(0)
            .setSmallIcon(Drawables.notificationIcon)
            .setBadgeIconType(1)
            .setContentTitle(Defaults.meet().notification().screenShare().title().resolveString(context))
            .setContentText(Defaults.screenSharing().notice().description().resolveString(context))
            .setOngoing(true)
            .build()
        return NotificationAndId(
            notification = notification,
            id = MEET_SCREEN_SHARE_NOTIFICATION_ID
        )
    }
}
