/*
 * Holds the list of operator statuses that kotlinx.serialization decodes from a response; the list
 * has no default, so it must be present.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.serialization.Serializable

@Serializable
data class OperatorStatusesResponse(
    val operatorStatuses: List<OperatorStatus>,
)
