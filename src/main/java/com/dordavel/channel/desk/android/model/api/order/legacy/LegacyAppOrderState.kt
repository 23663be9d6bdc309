/*
 * Order states decoded from lowercase wire strings, with each @SerialName mapping exactly one
 * string to one constant.
 */
package com.dordavel.channel.desk.android.model.api.order.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LegacyAppOrderState {

    @SerialName("pending")
    Pending,

    @SerialName("paid")
    Paid,

    @SerialName("standby")
    Standby,

    @SerialName("canceling")
    Canceling,

    @SerialName("canceled")
    Canceled,

    @SerialName("shipping")
    Shipping,

    @SerialName("delivered")
    Delivered,

    @SerialName("booked")
    Booked,

    @SerialName("returning")
    Returning,

    @SerialName("returned")
    Returned,

    @SerialName("exchanging")
    Exchanging,

    @SerialName("exchanged")
    Exchanged,

    /**
     * Matched only by the literal "unknown"; any other unlisted string matches no constant here.
     */
    @SerialName("unknown")
    Unknown,
}
