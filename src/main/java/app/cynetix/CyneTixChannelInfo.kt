/*
 * Immutable record of channel, chat, meeting and participant identifiers; as a data class,
 * equality compares all seven fields.
 */
package app.cynetix

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType

data class CyneTixChannelInfo(
    val channelId: String,
    val chatType: ChatType,
    val chatId: String,
    val meetId: String,
    val personType: PersonType,
    val personId: String,
    val participantIdentity: String,
)
