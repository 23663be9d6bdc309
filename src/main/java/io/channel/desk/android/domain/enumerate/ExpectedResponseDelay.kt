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
    Delayed;

    companion object {
        /** An operation read without a delay (the plug-in's Gson leaves it null) responds normally. */
        fun fromValue(value: ExpectedResponseDelay?): ExpectedResponseDelay = value ?: Normal
    }
}
