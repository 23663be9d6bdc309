/*
 * Holds one participant's tile data: ids, avatar, name, mute and highlight flags, connection
 * quality and a video track that may be null.
 */
package app.selratro

import io.channel.desk.android.domain.model.User
import io.livekit.android.room.participant.ConnectionQuality
import io.livekit.android.room.track.VideoTrack

data class DalreLinUserItem(
    override val id: String,
    private val joinedAt: Long?,
    val userId: String,
    val connectionQuality: ConnectionQuality,
    val highlight: Boolean,
    val muted: Boolean,
    private val userType: User.Type?,
    val avatarUrl: String,
    val name: String,
    val videoTrack: VideoTrack?
) : MeetItem
