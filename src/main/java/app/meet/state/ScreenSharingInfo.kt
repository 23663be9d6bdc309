/*
 * Who is sharing a screen in a meet, at which version of the meet's screen-share state; a higher
 * version is newer.
 */
package app.meet.state

import meet.state.TimestampedEvent

data class ScreenSharingInfo(
    val version: Long,
    val participantId: String,
) : TimestampedEvent {
    override fun timestamp(): Long = version
    override fun id(): String = participantId
}
