/*
 * Handles the broadcast that rejects an incoming meet ring. It reads the channel id, chat type,
 * chat id and meet id from the intent, clears the ring notification, then runs the injected reject
 * use case on a global coroutine scope. If any extra is missing, it returns without doing
 * anything.
 */
package com.dordavel.channel.desk.android.feature.meet_receiver

import android.content.Context
import android.content.Intent
import android.os.Build
import app.di2.GlobalScopeHolder
import app.extensions.getStringExtraOrNull
import com.dordavel.channel.desk.android.feature.ring.RingNotification
import dagger.hilt.android.AndroidEntryPoint
import io.channel.desk.android.domain.enumerate.ChatType
import javax.inject.Inject
import kotlinx.coroutines.launch
import meet.usecase.RejectMeetRingUseCase

@AndroidEntryPoint
class MeetReceiver : Hilt_MeetReceiver() {
    @Inject
    lateinit var rejectMeetRingUseCase: RejectMeetRingUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        when (intent.action) {
            "MEET_ACTION_REJECT" -> {
                val channelId = intent.getStringExtraOrNull("channelId") ?: return
                // From API 33 the typed getSerializableExtra overload is used. Older versions cast
                // the untyped result, so an extra of the wrong type becomes null and the method
                // returns.
                val chatType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "chatType",
                        ChatType::class.java
                    )
                } else {
                    intent.getSerializableExtra("chatType") as? ChatType
                } ?: return
                val chatId = intent.getStringExtraOrNull("chatId") ?: return
                val meetId = intent.getStringExtraOrNull("EXTRA_MEET_ID") ?: return
                // The notification is removed before the reject call is launched, so it disappears
                // even if that call later fails.
                RingNotification.removeRing(meetId)
                // The call runs on a shared scope rather than blocking here, so onReceive returns
                // at once.
                GlobalScopeHolder.scope.launch {
                    rejectMeetRingUseCase.execute(channelId, chatType.toUrl(), chatId, meetId)
                }
            }
        }
    }
}
