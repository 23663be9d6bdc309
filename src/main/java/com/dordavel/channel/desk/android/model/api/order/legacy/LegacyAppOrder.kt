/*
 * Holds one legacy order as decoded from JSON and derives display views from it: items grouped
 * under each shipping, items with no shipping yet, and amounts formatted in the order's currency.
 * Derived values are lazy, so each is computed once from the constructor fields and then reused.
 */
package com.dordavel.channel.desk.android.model.api.order.legacy

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import app.util2.TextFormatter2

@Serializable
data class LegacyAppOrder(
    val id: String,
    val state: LegacyAppOrderState = LegacyAppOrderState.Unknown,
    val partial: Boolean,
    val name: String? = null,
    val email: String? = null,
    val method: String,
    val currency: String,
    val totalAmount: Double,
    val chargeAmount: Double,
    val discountAmount: Double,
    val shippingAmount: Double? = null,
    val refundAmount: Double? = null,
    val createdAt: Long,
    val chargedAt: Long? = null,
    val refundedAt: Long? = null,
    val adminUrl: String? = null,
    val property: JsonObject? = null,
    val orderType: LegacyOrderType = LegacyOrderType._Unknown,
    val items: List<LegacyAppOrderItem> = emptyList(),
    val shippings: List<LegacyAppOrderShipping> = emptyList(),
    val booking: LegacyAppOrderBooking? = null,
) {
    /**
     * Follows the order of shippings; a shipping with no matching items gets an empty list, and
     * items whose shippingId matches no shipping appear in none.
     */
    val fulfillmentItems by lazy {
        val itemsByShipping = items.groupBy { it.shippingId }

        shippings.map {
            val items = itemsByShipping[it.id] ?: emptyList()
            LegacyAppOrderFulfillment(shipping = it, items = items)
        }
    }

    val preparingItems by lazy {
        // Items with a null shippingId, which the shipping grouping above does not place under any
        // shipping.
        items.filter { it.shippingId == null }
    }

    // Shipping that the first item belongs to
    val primaryShipping: LegacyAppOrderShipping?
        get() = shippings.firstOrNull { it.id == items.firstOrNull()?.shippingId }

    val formattedItemsAmount by lazy {
        // Shipping is removed from the total, with a missing shipping amount counted as zero;
        // total 120.0 with shipping 20.0 gives 100.0.
        val itemsTotalAmount = totalAmount - (shippingAmount ?: 0.0)
        TextFormatter2.formatCurrency(itemsTotalAmount, currency)
    }

    val formattedShippingAmount by lazy {
        // Stays null when shippingAmount is absent, rather than formatting zero.
        shippingAmount?.let { TextFormatter2.formatCurrency(it, currency) }
    }

    val formattedDiscountAmount by lazy {
        TextFormatter2.formatCurrency(discountAmount, currency)
    }

    val formattedChargeAmount by lazy {
        TextFormatter2.formatCurrency(chargeAmount, currency)
    }
}
