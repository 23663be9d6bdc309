/*
 * Serializable holder for an optional bill plan patch, null when absent.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContractReservation(
    val planPatch: BillPlanPatch? = null,
)
