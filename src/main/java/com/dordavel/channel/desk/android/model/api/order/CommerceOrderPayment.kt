/*
 * Holds an order's payment summary as a kotlinx serializable record, with a currency, a total,
 * optional breakdown amounts and payment methods.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

/**
 * Only currency and totalAmount must be present when decoding; a missing state becomes
 * PaymentState._Unknown, missing amounts become null, and missing paymentMethods becomes an empty
 * list.
 */
@Serializable
data class CommerceOrderPayment(
    val state: PaymentState = PaymentState._Unknown,
    val currency: String,
    val totalAmount: Double,
    val itemsAmount: Double? = null,
    val taxAmount: Double? = null,
    val discountAmount: Double? = null,
    val shippingAmount: Double? = null,
    val paymentMethods: List<String> = listOf()
)
