/*
 * Serializable cancellation request: a nullable extCancellationId plus claimed items, both
 * defaulted so absent JSON fields decode to null or an empty list.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceOrderCancellation(
    val extCancellationId: String? = null,
    val cancellationItems: List<CommerceOrderClaimItem> = emptyList(),
)
