/*
 * Where an order is shipped and to whom; every field may be missing.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class CommerceOrderShippingAddress(
    val name: String? = null,
    val phoneNumber: String? = null,
    val country: String? = null,
    val city: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val zipcode: String? = null,
)
