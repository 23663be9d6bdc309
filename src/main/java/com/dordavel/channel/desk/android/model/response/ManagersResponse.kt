/*
 * Decodes a page of managers and operator statuses; absent lists become empty and an absent next
 * becomes null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.serialization.Serializable

@Serializable
data class ManagersResponse(
    val managers: List<Manager> = emptyList(),
    val operatorStatuses: List<OperatorStatus> = emptyList(),
    val next: String? = null
)
