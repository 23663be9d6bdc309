/*
 * Serializable response body that bundles lists of channels, managers and manager badges.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.ManagerBadge
import kotlinx.serialization.Serializable

/**
 * All three lists are nullable, so callers must handle null.
 */
@Serializable
data class ChannelListResponse(
  val channels: List<Channel>?,
  val managers: List<Manager>?,
  val managerBadges: List<ManagerBadge>?,
)
