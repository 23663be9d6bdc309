/*
 * Carries a list of user chat goals that may be null but has no default value.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.UserChatGoal
import kotlinx.serialization.Serializable

@Serializable
data class UserChatGoalsResponse(
    val userChatGoals: List<UserChatGoal>?,
)
