/*
 * Holds a meeting room's metadata as a serializable value that fills both the BaseLiveMeet and
 * NameDescI18nEntity contracts, with defaults standing in for any field the payload leaves out.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.entity.NameDescI18nEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.MeetCall
import io.channel.desk.android.domain.model.MeetFront
import io.channel.desk.android.domain.model.NameDesc
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The channel name and its localized map are read from the keys channelName and
 * channelNameDescI18nMap, while roomStartedAt and nameDescI18nMap have no defaults.
 */
@Serializable
data class LiveKitRoomMetadata(
    override val id: String,
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val mode: MeetMode = MeetMode.Audio,
    override val call: MeetCall? = null,
    override val front: MeetFront? = null,
    override val roomStartedAt: Long?,
    override val meetType: MeetType = MeetType._Unknown,
    val chatName: String = "Unknown",
    val updateParticipantLeft: Boolean = true,
    val channelAvatarUrl: String = "",
    val messageId: String = "",
    @SerialName("channelName")
    override val defaultName: String = "",
    @SerialName("channelNameDescI18nMap")
    override val nameDescI18nMap: Map<String, NameDesc?>?,
) : BaseLiveMeet, NameDescI18nEntity {

    /**
     * The setter is private and this class never assigns it, so outside code cannot change it.
     */
    override var defaultDescription: String? = null
        private set

    /**
     * Computed once at construction, so a UserChat with meetType Team gives true, and any other
     * chat type gives false.
     */
    val isPrivateMeetInUserChat = chatType == ChatType.UserChat && meetType == MeetType.Team
}
