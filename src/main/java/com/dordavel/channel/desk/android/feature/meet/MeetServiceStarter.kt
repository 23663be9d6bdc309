/*
 * Turns each unhandled call-join event from the view model into a start request for
 * DeskMeetService, cancelling any ring notification first. Only CallJoinInfo payloads start the
 * service; other CallJoinable values are consumed with no further effect.
 */
package com.dordavel.channel.desk.android.feature.meet

import android.content.Intent
import androidx.activity.ComponentActivity
import app.call.CallJoinInfo
import app.call.CallJoinable
import com.dordavel.channel.desk.android.feature.meet_service.DeskMeetService
import com.dordavel.channel.desk.android.feature.ring.RingNotification
import app.error.Event2
import kotlinx.coroutines.flow.FlowCollector

internal class MeetServiceStarter(
    private val context: ComponentActivity
) : FlowCollector<Event2<CallJoinable>> {
    override suspend fun emit(value: Event2<CallJoinable>) {
        // A null result returns here, before the ring notification is touched.
        val ownerResident = value.getIfNotHandled() ?: return
        RingNotification.cancelRingNotification()
        when (ownerResident) {
            is CallJoinInfo -> {
                val intent: Intent = Intent(
                    context,
                    DeskMeetService::class.java
                ).apply {
                    action = "MEET_SERVICE_ACTION_CONNECT_MEET"
                    // The join info rides as an extra under this key, paired with the connect
                    // action set above.
                    putExtra("EXTRA_MEET_ACTION_BUNDLE", ownerResident)
                }
                context.startService(intent)
            }
        }
    }
}
