/*
 * Serializable payment states, mapped to lowercase wire names.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentState {
    @SerialName("pending") Pending,
    @SerialName("paid") Paid,
    @SerialName("refunded") Refunded,
    _Unknown,
}
