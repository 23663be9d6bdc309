/*
 * Response body listing recommended managers for a meet history team chat.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Manager
import kotlinx.serialization.Serializable

@Serializable
data class MeetHistoryTeamChatRecommendationsResponse(
  val managers: List<Manager>
)
