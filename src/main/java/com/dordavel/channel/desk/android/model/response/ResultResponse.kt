package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

/**
 * {
 *    "result": false
 * }
 */
@Serializable
data class ResultResponse(
  val result: Boolean
)
