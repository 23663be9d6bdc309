/*
 * Tells the two marketing kinds apart, serialized as "campaign" and "oneTimeMsg".
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MarketingType {
    @SerialName("campaign")
    Campaign,

    @SerialName("oneTimeMsg")
    OneTimeMsg
}
