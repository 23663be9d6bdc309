/*
 * Lists the expected response delay levels, each serialized under its lowercase name by kotlinx
 * serialization.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ExpectedResponseDelay {
    @SerialName("instant")
    Instant,

    @SerialName("normal")
    Normal,

    @SerialName("delayed")
    Delayed
}
