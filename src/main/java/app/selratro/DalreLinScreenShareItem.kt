/*
 * A screen-share meet item whose id is videoTrack.j(), or empty when that returns null.
 */
package app.selratro

import io.livekit.android.room.track.VideoTrack

data class DalreLinScreenShareItem(
    val name: String,
    val videoTrack: VideoTrack,
) : MeetItem {
    private val trackId: String = videoTrack.j() ?: ""

    override val id: String
        get() = trackId
}
