/*
 * Serializable two-valued state of a user chat: inactive or active.
 */
package com.dordavel.channel.desk.android.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserChatAlfV2State {
    @SerialName("inactive") Inactive,
    @SerialName("active") Active,
}
