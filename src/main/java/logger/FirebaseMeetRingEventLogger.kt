/*
 * Sends the meet ring pushes the app receives to Firebase Analytics: a decoded ring start with its
 * meet, channel and chat, a ring stop with its meet, and a ring push whose payload did not decode
 * with the push type and the ids its raw data holds.
 */
package logger

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.channel.desk.android.domain.model.push.MeetRing

class FirebaseMeetRingEventLogger(
    private val firebaseAnalytics: FirebaseAnalytics
) {
    fun handleRing(meetRing: MeetRing) {
        log(
            "meet_ring_start",
            "meet_id" to meetRing.meetId,
            "channel_id" to meetRing.channelId,
            "chat_type" to meetRing.chatType.toString(),
            "chat_id" to meetRing.chatId,
        )
    }

    fun handleRingStop(meetId: String) {
        log("meet_ring_stop", "meet_id" to meetId)
    }

    fun handleRingPush(data: Map<String, String>) {
        log(
            "meet_ring_push_undecoded",
            "push_type" to data["pushType"],
            "meet_id" to data["meetId"],
            "channel_id" to data["channelId"],
        )
    }

    private fun log(name: String, vararg params: Pair<String, String?>) {
        firebaseAnalytics.logEvent(
            name,
            Bundle().apply { params.forEach { (key, value) -> putString(key, value) } }
        )
    }
}
