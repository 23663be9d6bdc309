/*
 * Builds the local participant's DalreLinManagerItem from the room, the manager profile and room
 * metadata, while the caller supplies the track, quality and mute and hidden flags.
 */
package meet.usecase

import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import io.livekit.android.room.Room
import app.selratro.DalreLinManagerItem
import model.SortState
import app.extensions.orDefault
import io.livekit.android.room.participant.ConnectionQuality
import io.livekit.android.room.track.VideoTrack

internal class ParticipantItemBuilder(private val room: Room) {

    fun create(
        metadata: LiveKitRoomMetadata,
        manager: Manager,
        channel: VideoTrack?,
        quality: ConnectionQuality,
        muted: Boolean,
        hidden: Boolean,
        sortCondition: SortState
    ): DalreLinManagerItem = with(room) {
        // Falls back to an empty sid when the sid is empty; that same sid fills the item and
        // keys the sortConditionChangedAt lookup.
        val sid = localParticipant.sid.value
        DalreLinManagerItem(
            id = sid,
            joinedAt = localParticipant.joinedAt,
            managerId = manager.id,
            connectionQuality = quality,
            muted = muted,
            highlight = !hidden,
            avatarUrl = manager.avatarUrl,
            name = manager.getName().orDefault("Me"),
            isMe = true,
            sortConditionChangedAt = sortCondition.sortConditionChangedAt(sid),
            shouldDisplayChannelProfile = manager.displayAsChannel == true && metadata.meetType.isNotTeam(),
            channelAvatarUrl = metadata.channelAvatarUrl,
            channelName = metadata.getName(),
            videoTrack = channel
        )
    }
}
