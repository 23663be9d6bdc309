/*
 * Holds an order's shipping details for kotlinx.serialization decoding, where only id is required
 * and absent fields default to null.
 */
package com.dordavel.channel.desk.android.model.api.order.legacy

import kotlinx.serialization.Serializable

@Serializable
data class LegacyAppOrderShipping(
    val id: String,
    val name: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val country: String? = null,
    val carrier: String? = null,
    val trackingNumber: String? = null,
    val trackingUrl: String? = null,
) {
    /**
     * Computed once on first access, then cached.
     */
    val trackingInfo: String? by lazy {
        when {
            // Null only when both are missing; carrier "X" with number "1" gives "X ∙ 1", and a
            // lone value appears without separator.
            carrier == null && trackingNumber == null -> null
            else -> listOfNotNull(carrier, trackingNumber).joinToString(" ∙ ")
        }
    }
}
