/*
 * Tile data for a manager as a meeting item. Data class equality compares every field, and
 * createLayout relies on it to tell the me item apart from the other item.
 */
package app.selratro

import io.livekit.android.room.participant.ConnectionQuality
import io.livekit.android.room.track.VideoTrack

data class DalreLinManagerItem(
    override val id: String,
    val joinedAt: Long?,
    val managerId: String,
    val connectionQuality: ConnectionQuality,
    val highlight: Boolean,
    val muted: Boolean,
    val avatarUrl: String,
    val name: String,
    val isMe: Boolean,
    val sortConditionChangedAt: Long?,
    val shouldDisplayChannelProfile: Boolean,
    val channelAvatarUrl: String,
    val channelName: String,
    val videoTrack: VideoTrack?
) : MeetItem
