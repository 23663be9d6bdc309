/*
 * Holds one commerce order as a single serializable value, grouping its items, fulfillments,
 * shipping address, payment, and refund, cancellation, return and exchange lists.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

/**
 * Fields without defaults, such as id, extId, extCreatedAt, the channel and app-commerce
 * identifiers, and payment, must be present or decoding fails. Absent lists decode as empty rather
 * than null.
 */
@Serializable
data class CommerceOrder(
    val id: String,
    val extId: String,
    val orderNumber: String? = null,
    val extCreatedAt: Long,
    val createdAt: Long? = null,

    val userId: String? = null,

    val channelId: String,
    val appCommerceType: String,
    val appCommerceId: String,

    val adminUrl: String? = null,

    val items: List<CommerceOrderItem> = listOf(),
    val fulfillments: List<CommerceOrderFulfillment> = listOf(),

    val shippingAddress: CommerceOrderShippingAddress? = null,

    val payment: CommerceOrderPayment,
    val refunds: List<CommerceOrderRefund> = listOf(),
    val cancellations: List<CommerceOrderCancellation> = listOf(),
    val returns: List<CommerceOrderReturn> = listOf(),
    val exchanges: List<CommerceOrderExchange> = listOf(),

    val tags: MutableSet<String>? = null,

    val version: Long? = null,
    val firstOrder: Boolean? = null
)
