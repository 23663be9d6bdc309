/*
 * Posts and cancels the ongoing notification for a meet call. showNotification first makes sure a
 * low-importance channel exists. It then builds two pending intents: one reopens the meet screen,
 * and one sends a hang-up action to DeskMeetService as a foreground service. Finally it posts the
 * notification under a fixed id and returns the notification with that id. cancelNotification
 * removes it through the same constant, so the two functions share only the channel and
 * notification ids.
 */
package app.meet.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.extensions.translate
import app.extensions.withAnimation
import app.extensions.withIntentFlags
import app.meet.model.NotificationAndId
import app.res.Drawables
import app.util2.IntentFlags
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import meet.launcher.MeetIntentFactory

object MeetNotifier {

    private const val MEET_CHANNEL_ID = "ChannelDeskMeet"
    private const val MEET_CHANNEL_NAME = "Channel Meet"
    /**
     * Because this id is fixed, each new showNotification replaces the previous notification, and
     * cancelNotification always targets it.
     */
    private const val MEET_NOTIFICATION_ID = 16444052

    private fun createHangUpIntent(context: Context): PendingIntent {
        val intent = Intent(context, DeskMeetService::class.java)
            .setAction("MEET_SERVICE_ACTION_HANG_UP")
        // getForegroundService lets the hang-up tap start the service as a foreground service;
        // FLAG_IMMUTABLE stops later holders from changing the intent.
        return PendingIntent.getForegroundService(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createContentIntent(context: Context): PendingIntent {
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take on this launcher
        // intent's extras, so reopening carries the current flags and animation.
        return PendingIntent.getActivity(
            context,
            0,
            MeetIntentFactory.createLauncher(context)
                .withIntentFlags(IntentFlags.defaultFlags())
                .withAnimation(Animation.SlideVert)
                .intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * If a channel with this id already exists, the platform updates only its name and keeps the
     * rest, so it is fine to call this on every show.
     */
    private fun createChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            MEET_CHANNEL_ID,
            MEET_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

    fun cancelNotification(context: Context) {
        NotificationManagerCompat.from(context)
            .cancel(MEET_NOTIFICATION_ID)
    }

    fun showNotification(
        context: Context
    ): NotificationAndId {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android 8 and later, a notification posted to a channel that does not exist is
        // dropped, so the channel is created before notify.
        createChannel(notificationManager)

        val contentIntent = createContentIntent(context)
        val hangUpIntent = createHangUpIntent(context)

        val notification = NotificationCompat.Builder(context, MEET_CHANNEL_ID)
            .setContentTitle("meet_notification.title".translate(context))
            .setSmallIcon(Drawables.notificationIcon)
            .setBadgeIconType(1)
            .setContentIntent(contentIntent)
            .addAction(
                NotificationCompat.Action.Builder(
                    Drawables.hangUpIcon,
                    "meet_notification.hang_up".translate(context),
                    hangUpIntent
                ).build()
            )
            .setOngoing(true)
            .build()
        notificationManager.notify(MEET_NOTIFICATION_ID, notification)
        return NotificationAndId(
            notification = notification,
            id = MEET_NOTIFICATION_ID,
        )
    }
}
