/*
 * Serializable call direction, with inbound and outbound mapped to lowercase names.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MeetDirection {
    @SerialName("inbound")
    Inbound,

    @SerialName("outbound")
    Outbound,
    /**
     * Has no SerialName, so it serializes as its own name; it is MeetCall's default direction.
     */
    _Unknown;

    val isOutbound: Boolean
        get() = this == Outbound
}
