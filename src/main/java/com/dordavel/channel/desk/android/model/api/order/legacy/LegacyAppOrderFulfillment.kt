/*
 * Pairs one shipping record with the list of items it covers.
 */
package com.dordavel.channel.desk.android.model.api.order.legacy

data class LegacyAppOrderFulfillment(
    val shipping: LegacyAppOrderShipping,
    val items: List<LegacyAppOrderItem>,
)
