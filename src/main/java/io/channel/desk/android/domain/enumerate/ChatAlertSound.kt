/*
 * Chat alert sound choices, each encoded under its lowercase or camel-case serial name. For
 * example, QuickKnock maps to quickKnock, and None is a real entry encoded as none.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * 채팅 알림 사운드 종류.
 */
@Serializable
enum class ChatAlertSound {
    @SerialName("none")
    None,

    @SerialName("drop")
    Drop,

    @SerialName("woody")
    Woody,

    @SerialName("bounce")
    Bounce,

    @SerialName("crystal")
    Crystal,

    @SerialName("xylo")
    Xylo,

    @SerialName("quickKnock")
    QuickKnock,

    @SerialName("candy")
    Candy,

    @SerialName("shine")
    Shine,
}
