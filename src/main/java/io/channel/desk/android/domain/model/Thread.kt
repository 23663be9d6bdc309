/*
 * Serializable thread of a chat, linking its root message to participating managers, repliers and
 * reply count, with a membership check by manager id.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChatEntity
import io.channel.desk.android.domain.entity.ParticipantsEntity
import io.channel.desk.android.domain.enumerate.ChatType
import kotlinx.serialization.Serializable

@Serializable
class Thread(
    val id: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val managerIds: List<String> = emptyList(),
    val repliedManagerIds: List<String> = emptyList(),
    val replyCount: Int,
    val rootMessageId: String,
) : ChatEntity, ParticipantsEntity {

    fun isMember(managerId: String?): Boolean {
        // Null is never a member, and repliedManagerIds is not consulted.
        return managerId != null && managerIds.contains(managerId)
    }

}
