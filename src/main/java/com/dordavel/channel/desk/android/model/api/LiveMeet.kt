/*
 * Holds one live meet as a kotlinx-serializable record that fulfils BaseLiveMeet, so decoded API
 * data can be passed wherever that interface is expected.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.MeetCall
import io.channel.desk.android.domain.model.MeetFront
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from decoded input, but id, channelId, chatType, chatId and
 * roomStartedAt must be present or decoding fails.
 */
@Serializable
data class LiveMeet(
    override val id: String,
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val mode: MeetMode = MeetMode.Audio,
    override val call: MeetCall? = null,
    override val front: MeetFront? = null,
    override val roomStartedAt: Long,
    override val meetType: MeetType = MeetType._Unknown
) : BaseLiveMeet
