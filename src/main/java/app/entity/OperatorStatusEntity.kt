/*
 * Holds one manager's operator status in a channel: its status type and its creation, update and
 * type-update times.
 */
package app.entity

import io.channel.desk.android.domain.model.OperatorStatusType

data class OperatorStatusEntity(
    val id: String,
    val channelId: String,
    val managerId: String,
    val operatorStatusType: OperatorStatusType,
    val createdAt: Long,
    val updatedAt: Long,
    val typeUpdatedAt: Long
)
