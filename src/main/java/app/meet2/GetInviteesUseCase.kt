/*
 * Keeps a live list of pending meet invitations built from the data-channel messages of the
 * current meet's room. Each payload is decoded from JSON into an invitation event. A sent event
 * adds an entry and starts an expiry timer, and a cancel event removes matching entries. Each
 * change sends a copy of the shared mutable list, so collectors get snapshots that later edits
 * leave untouched.
 */
package app.meet2

import app.extensions.TypedFilterFlow
import io.livekit.android.events.RoomEvent as ChannelEvent2
import app.meet.model.ChannelMeet
import app.meet.model.Invitation2
import app.meet.model.InvitationData
import app.meet.model.InvitationEvent
import io.channel.desk.android.domain.entity.sameAs
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

class GetInviteesUseCase() {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        channelMeetFlow: StateFlow<ChannelMeet?>,
    ): Flow<List<InvitationData>> = channelFlow {
        val invitees: MutableList<InvitationData> = mutableListOf()

        // Emits the empty list first, so collectors have a value before any meet arrives.
        send(invitees.toList())

        // A new meet cancels the previous room's subscription, but entries already in the list
        // stay.
        channelMeetFlow.filterNotNull().flatMapLatest { channelMeet ->
            TypedFilterFlow(channelMeet.room.events.events).transform { event ->
                val strPayload = event.data.decodeToString()
                // Payloads that fail to decode become null and are skipped without error.
                val invitation = strPayload.runCatching {
                    channelJson.decodeFromString<Invitation2>(this)
                }.getOrNull()

                if (invitation != null) {
                    emit(invitation)
                }
            }
        }.collect { event ->
            when (event.event) {
                InvitationEvent.InvitationSent -> {
                    // Drops the invitee again once the invitation has expired
                    launch {
                        // The duration is in seconds, so 30 waits 30000 ms, and the timer runs in
                        // this flow's scope.
                        delay(event.data.duration.seconds.inWholeMilliseconds)
                        invitees.removeIf { it === event.data }
                        send(invitees.toList())
                    }
                    invitees.add(event.data)
                    send(invitees.toList())
                }

                InvitationEvent.InvitationCanceled -> {
                    invitees.removeIf { it.sameAs(event.data) }
                    send(invitees.toList())
                }

                InvitationEvent._Unknown -> {}
            }
        }

    }.map { invitees -> invitees.toMutableList() }
}
