/*
 * Carries the token and server URL for joining through LiveKit.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
class MeetJoinResponse(
  val livekitToken: String,
  val livekitUrl: String
)
