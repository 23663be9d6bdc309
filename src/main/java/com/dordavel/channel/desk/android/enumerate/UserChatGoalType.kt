/*
 * Serializable goal outcome of a user chat: none, achieved, not achieved, or still waiting.
 */
package com.dordavel.channel.desk.android.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserChatGoalType {
    @SerialName("none") None,
    @SerialName("achieve") Achieve,
    @SerialName("notAchieve") NotAchieve,
    @SerialName("waiting") Waiting,
}
