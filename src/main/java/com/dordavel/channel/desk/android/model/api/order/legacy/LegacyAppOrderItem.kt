/*
 * Describes one item of a legacy app order as a serializable data value.
 */
package com.dordavel.channel.desk.android.model.api.order.legacy

import kotlinx.serialization.Serializable

/**
 * Decoding fails without id, name, currency or amount, while absent fields take their defaults,
 * such as state Unknown.
 */
@Serializable
data class LegacyAppOrderItem(
    val id: String, // required
    val name: String, // required
    val state: LegacyAppOrderState = LegacyAppOrderState.Unknown,
    val currency: String, // required
    val amount: Double, // required
    val quantity: Int? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val shippingId: String? = null,
    val property: Map<String, String> = emptyMap()
)
