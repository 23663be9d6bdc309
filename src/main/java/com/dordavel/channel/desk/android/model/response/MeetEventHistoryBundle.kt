/*
 * Pairs one meet event history with its optional chat, message meet, inviting manager and user.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.MeetEventHistory
import io.channel.desk.android.domain.entity.Chat
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

/**
 * Decoding goes through MeetEventHistoryBundleDeserializer instead of generated field mapping, so
 * that class decides how payloads fill these fields.
 */
@Serializable(with = MeetEventHistoryBundleDeserializer::class)
data class MeetEventHistoryBundle(
    val meetEventHistory: MeetEventHistory,
    val chat: Chat?,
    val messageMeet: MessageMeet?,
    val inviter: Manager?,
    val user: User?,
)
