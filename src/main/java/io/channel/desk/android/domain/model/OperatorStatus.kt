/*
 * Serializable operator status record, with state flags derived once from its status type.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OperatorStatus(
    val id: String,
    val channelId: String,
    val managerId: String,
    val operatorStatusType: OperatorStatusType,
    val createdAt: Long,
    val updatedAt: Long,
    val typeUpdatedAt: Long,
) {
    /**
     * Computed at construction, so copy() with a new type recomputes them; equals and hashCode
     * ignore them.
     */
    val isActiveState: Boolean = operatorStatusType.isActiveState
    val isActiveStateWithPostCall: Boolean = operatorStatusType.isActiveStateWithPostCall
    val isAwayState: Boolean = operatorStatusType.isAwayState
    val isOffState: Boolean = operatorStatusType.isOffState
}
