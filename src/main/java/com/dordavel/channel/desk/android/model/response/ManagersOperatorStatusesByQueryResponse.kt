/*
 * Decodes the managers matched by a query alongside a separate list of operator statuses.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.serialization.Serializable

/**
 * Both lists are non-null; empty arrays still decode normally.
 */
@Serializable
data class ManagersOperatorStatusesByQueryResponse(
    val managers: List<Manager>,
    val operatorStatuses: List<OperatorStatus>
)
