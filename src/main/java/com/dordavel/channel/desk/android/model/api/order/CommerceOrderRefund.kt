/*
 * Serializable refund record whose defaults let missing keys decode to null amount or currency, or
 * an empty item list.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceOrderRefund(
    val extRefundId: String? = null,
    val refundItems: List<CommerceOrderClaimItem> = emptyList(),
    val amount: Double? = null,
    val currency: String? = null,
)
