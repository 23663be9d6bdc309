/*
 * A screen-share meet item whose id is the video track's sid, or empty when it has none.
 */
package app.selratro

import io.livekit.android.room.track.VideoTrack

data class DalreLinScreenShareItem(
    val name: String,
    val videoTrack: VideoTrack,
) : MeetItem {
    private val trackId: String = videoTrack.sid ?: ""

    override val id: String
        get() = trackId
}
