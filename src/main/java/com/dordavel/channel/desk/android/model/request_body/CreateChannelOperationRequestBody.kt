/*
 * Serializable request body carrying only the name for a channel-operation creation call.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class CreateChannelOperationRequestBody(
  val name: String
)
