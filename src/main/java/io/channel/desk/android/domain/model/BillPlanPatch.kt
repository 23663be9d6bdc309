/*
 * Serializable patch body whose service plan defaults to null when omitted.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.ServicePlan
import kotlinx.serialization.Serializable

@Serializable
data class BillPlanPatch(
    val servicePlan: ServicePlan? = null
)
