/*
 * Serializable push-token diagnostic outcome with a status code and detail text.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EvraDexResult(
  val pushToken: EvraDexToken,
  val statusCode: Int = 400,
  val detail: String = ""
) {
  /**
   * True for any 4xx code, including the default 400.
   */
  val isFcmServerError: Boolean
    get() = statusCode in 400..499
}
