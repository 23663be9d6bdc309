/*
 * Records what happens to an incoming meet ring: received, notified, blocked by the notification
 * permission, or expired before it was shown. Each step goes to Firebase Crashlytics as a
 * breadcrumb log line with the ring's channel, chat and meet, so a later report shows the ring's
 * course.
 */
package repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.channel.desk.android.domain.model.push.MeetRing

class RingRepository {
    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }

    fun onRingReceived(meetRing: MeetRing) = log("received", meetRing)

    fun onRingNotified(meetRing: MeetRing) = log("notified", meetRing)

    fun onNotificationBlocked(meetRing: MeetRing) = log("notification blocked", meetRing)

    fun onRingExpired(meetRing: MeetRing) = log("expired", meetRing)

    private fun log(event: String, meetRing: MeetRing) {
        with(meetRing) {
            crashlytics.log(
                "ring: $event channelId=$channelId chatType=$chatType chatId=$chatId meetId=$meetId " +
                    "ts=${System.currentTimeMillis()}",
            )
        }
    }
}
