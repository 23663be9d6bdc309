/*
 * Serializable wrapper around a required, non-null list of channel operations in a response.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.serialization.Serializable

@Serializable
data class ChannelOperationsResponse(
  val channelOperations: List<ChannelOperation>,
)
