/*
 * Receives the in-app broadcast that stops the screen share of the current meet, and sends the
 * meet service a Disable screen share event. DeskMeetService registers it while it runs.
 */
package app.meet.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.meet.model.ScreenShareEvent
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService

class ShareStopReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_STOP_SCREEN_SHARE) {
            DeskMeetService.sendScreenShareEvent(ScreenShareEvent.Disable)
        }
    }

    companion object {
        const val ACTION_STOP_SCREEN_SHARE = "MEET_ACTION_STOP_SCREEN_SHARE"

        val intentFilter = IntentFilter(ACTION_STOP_SCREEN_SHARE)
    }
}
