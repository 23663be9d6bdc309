/*
 * Serializable record of one order item: external item id, quantity, amount and currency, plus
 * optional product and variant details.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

/**
 * Decoding fails when extItemId, quantity, amount or currency is absent; the other fields default
 * to null.
 */
@Serializable
data class CommerceOrderItem(
    val extItemId: String,
    val productId: String? = null,
    val extProductId: String? = null,
    val extVariantId: String? = null,
    val quantity: Double,
    val amount: Double,
    val currency: String,
    val productViewType: String? = null,
    val variantViewType: String? = null,
    val productName: String? = null,
    val variantName: String? = null
)
