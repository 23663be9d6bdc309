/*
 * Serializable wrapper around one required, non-null channel operation in a response.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.serialization.Serializable

@Serializable
data class ChannelOperationResponse(
  val channelOperation: ChannelOperation,
)
