/*
 * Order kinds keyed by lowercase serial names.
 */
package com.dordavel.channel.desk.android.model.api.order.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LegacyOrderType {

    @SerialName("shopping")
    Shopping,

    @SerialName("booking")
    Booking,

    _Unknown,
}
