/*
 * Response body listing recommended users for a meet history user chat.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

@Serializable
data class MeetHistoryUserChatRecommendationsResponse(
  val users: List<User>
)
