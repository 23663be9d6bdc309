/*
 * Holds one serializable order fulfillment, with defaults for every field, and derives a display
 * string from its tracking fields.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceOrderFulfillment(
    val extFulfillmentId: String? = null,
    val extItemIds: List<String> = listOf(),
    val state: FulfillmentState = FulfillmentState.Unknown,
    val trackingNumber: String? = null,
    val trackingCompany: String? = null,
    val trackingUrl: String? = null,
) {
    val trackingInfo: String by lazy {
        // Null parts are dropped: company "A" and number "1" give "A ∙ 1", only "1" gives "1",
        // neither gives "".
        listOfNotNull(trackingCompany, trackingNumber).joinToString(" ∙ ")
    }
}
