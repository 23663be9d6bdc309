/*
 * Copies operator status between the entity and the domain model in both directions, field by
 * field. The status type object is passed along as it is, not rebuilt. The three timestamps stay
 * separate, so createdAt, updatedAt and typeUpdatedAt each go to their own field.
 */
package app.entity

import io.channel.desk.android.domain.model.OperatorStatus

internal fun OperatorStatusEntity.toOperatorStatus(): OperatorStatus {
    return OperatorStatus(
        id = id,
        channelId = channelId,
        managerId = managerId,
        operatorStatusType = operatorStatusType,
        createdAt = createdAt,
        updatedAt = updatedAt,
        typeUpdatedAt = typeUpdatedAt,
    )
}

internal fun OperatorStatus.toOperatorStatusEntity(): OperatorStatusEntity {
    return OperatorStatusEntity(
        id = id,
        channelId = channelId,
        managerId = managerId,
        operatorStatusType = operatorStatusType,
        createdAt = createdAt,
        updatedAt = updatedAt,
        typeUpdatedAt = typeUpdatedAt,
    )
}
