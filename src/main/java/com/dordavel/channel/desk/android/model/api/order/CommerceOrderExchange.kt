/*
 * Serializable exchange with the same shape as a cancellation: a nullable extExchangeId and
 * exchangeItems, which is empty when absent.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceOrderExchange(
    val extExchangeId: String? = null,
    val exchangeItems: List<CommerceOrderClaimItem> = emptyList(),
)
