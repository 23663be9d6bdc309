/*
 * Turns room track events into track log entries on the mediator's MeetLogger. invoke launches one
 * collector over the room's event flow and suspends until that flow ends. Each track event kind
 * becomes a logTrackEvent call with the track sid, the participant identity and a fixed event
 * label. All other events are ignored.
 */
package app.meet.diagnostics

import io.livekit.android.events.RoomEvent as ChannelEvent2
import app.extensions.eventsFlow
import io.livekit.android.room.Room
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class TrackLogsCollector(
    private val room: Room,
    private val mediator: CyneTixMediator
) {
    suspend operator fun invoke(): Job = coroutineScope {
        launch {
            room.eventsFlow().collect {
                // The checks are separate ifs on sealed event types, so at most one matches an
                // event. A missing track or sid, or a null identity, is logged as an empty string
                // rather than skipped.
                if(it is ChannelEvent2.TrackPublished){
                    mediator.meetLogger.logTrackEvent(it.publication.track?.sid?:"", it.participant.identity?.value ?: "", "published", null)
                }
                if(it is ChannelEvent2.TrackUnpublished){
                    mediator.meetLogger.logTrackEvent(it.publication.track?.sid?:"", it.participant.identity?.value ?: "", "unpublished", null)
                }
                if(it is ChannelEvent2.TrackSubscribed){
                    mediator.meetLogger.logTrackEvent(it.publication.track?.sid?:"", it.participant.identity?.value ?: "", "subscribed", null)
                }
                if(it is ChannelEvent2.TrackUnsubscribed){
                    // Here the sid comes from the event's track directly, not through a
                    // publication.
                    mediator.meetLogger.logTrackEvent(it.track.sid?:"", it.participant.identity?.value ?: "", "unsubscribed", null)
                }
                if(it is ChannelEvent2.TrackSubscriptionFailed){
                    // Only this event carries an error text: the exception's message, which may
                    // itself be null. The sid comes from the event's own sid field.
                    mediator.meetLogger.logTrackEvent(it.sid, it.participant.identity?.value ?: "", "failedToSubscribe", it.exception.message)
                }
                if(it is ChannelEvent2.TrackMuted){
                    mediator.meetLogger.logTrackEvent(it.publication.track?.sid?:"", it.participant.identity?.value ?: "", "muted",null)
                }
                if(it is ChannelEvent2.TrackUnmuted){
                    mediator.meetLogger.logTrackEvent(it.publication.track?.sid?:"", it.participant.identity?.value ?: "", "unmuted",null)
                }
            }
        }
    }
}
