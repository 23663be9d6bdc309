/*
 * Lists the consultation states a chat can be in, each serialized under its lowercase name, such
 * as 'snoozed'.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 상담 상태 값
 * */
@Suppress("unused")
@Serializable
public enum class UserChatState {

    @SerialName("initial")
    Initial,

    @SerialName("opened")
    Opened,

    @SerialName("snoozed")
    Snoozed,

    @SerialName("closed")
    Closed,

    @SerialName("queued")
    Queued,

    @SerialName("missed")
    Missed,
}
