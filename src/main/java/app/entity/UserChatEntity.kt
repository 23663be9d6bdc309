/*
 * Describes a stored user chat as one flat record. It holds identifiers, state, timing figures,
 * goal and tag data, the medium it came through, handling details and a version number.
 */
package app.entity

import io.channel.desk.android.domain.enumerate.GoalState
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.enumerate.MissedReason
import io.channel.desk.android.domain.enumerate.UserChatPriority
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.UserChatHandling
import io.channel.desk.android.domain.model.UserChatSource

/**
 * Only id, channelId, userId, state, mediumType and mediumKey are required, and every other field
 * is nullable. handling and version are var, so they can be reassigned after construction while
 * the other fields stay fixed. As a data class, its equality and copy() cover every field,
 * including these two.
 */
data class UserChatEntity(
    // Id
    val id: String,
    val channelId: String,

    // Basic information
    val managerIds: MutableList<String>?,
    val title: String?,
    val userId: String,
    val state: UserChatState,
    val deskMessageId: String?,
    val deskUpdatedAt: Long?,
    val openedAt: Long?,
    val resolutionTime: Long?,
    val description: String?,
    val assigneeId: String?,
    val firstOpenedAt: Long?,
    val waitingTime: Long?,
    val avgReplyTime: Long?,
    val operationWaitingTime: Long?,
    val operationAvgReplyTime: Long?,
    val operationResolutionTime: Long?,
    val managed: Boolean?,
    val teamId: String?,
    val tags: MutableList<String>?,
    val goalCheckedAt: Long?,
    val goalState: GoalState?,
    val goalEventName: String?,
    val subtextType: String?,
    val liveMeetId: String?,
    val missedReason: MissedReason?,
    val closedAt: Long?,
    val priority: UserChatPriority?,
    val profile: AnyMap?,
    val alfStateKey: String?,
    val source: UserChatSource?,

    // MediumType
    val mediumType: MediumType,
    val mediumId: String?,
    val mediumKey: String,
    val mediumProfile: AnyMap?,

    // Handling
    var handling: UserChatHandling?,

    // XId
    val xerId: String?,

    // Version
    var version: Long?,
)
