/*
 * Business categories, each encoded under a lowercase or camel-case serial name; It maps to it and
 * B2B to b2b, and Etc is the catch-all.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class BizCategory {
    @SerialName("lowEndShoppingMall")
    LowEndShoppingMall,

    @SerialName("highEndShoppingMall")
    HighEndShoppingMall,

    @SerialName("onlineEducation")
    OnlineEducation,

    @SerialName("it")
    It,

    @SerialName("b2b")
    B2B,

    @SerialName("offline")
    Offline,

    @SerialName("etc")
    Etc,
}
