/*
 * Serializable fulfillment states, each mapped by @SerialName to a lowercase camel-case wire
 * string, so decoding matches only those exact spellings.
 */
package com.dordavel.channel.desk.android.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FulfillmentState {
    @SerialName("delivered") Delivered,
    @SerialName("failure") Failure,
    @SerialName("inTransit") InTransit,
    @SerialName("readyForTransit") ReadyForTransit,
    @SerialName("fulfilled") Fulfilled,
    /**
     * Unknown is an ordinary value tied to the string "unknown".
     */
    @SerialName("unknown") Unknown,
}
