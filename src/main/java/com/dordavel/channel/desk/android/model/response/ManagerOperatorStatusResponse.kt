/*
 * Decodes a manager together with an operator status; both are required, so missing either fails
 * decoding.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.serialization.Serializable

@Serializable
data class ManagerOperatorStatusResponse(
    val manager: Manager,
    val operatorStatus: OperatorStatus,
)
