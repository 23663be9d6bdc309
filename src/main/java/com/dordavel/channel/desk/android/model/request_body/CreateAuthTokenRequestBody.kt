/*
 * Serializable request body carrying the account token for an auth-token creation call.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class CreateAuthTokenRequestBody(
  val accountToken: String
)
