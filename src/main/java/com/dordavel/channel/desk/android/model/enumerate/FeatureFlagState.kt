/*
 * Rollout stages of a feature flag, serialized as the lowercase camel-case strings below.
 */
package com.dordavel.channel.desk.android.model.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FeatureFlagState {
  @SerialName("official")
  Official,

  @SerialName("openBeta")
  OpenBeta,

  @SerialName("closedBeta")
  ClosedBeta,

  @SerialName("upcoming")
  Upcoming,
  ;

  /**
   * True for Official, OpenBeta and ClosedBeta alike; only Upcoming yields false.
   */
  val isNotUpcoming get() = this != Upcoming
}
