/*
 * Closed set of SAML acceptance failures; each case carries the values needed to describe it, such
 * as both conflicting emails.
 */
package com.dordavel.channel.desk.android.feature.saml.accept

sealed interface AcceptError {
  data class EmailConflict(
    val currentEmail: String,
    val nextEmail: String,
  ) : AcceptError

  data class Denied(
    val channelName: String,
    val currentEmail: String,
    val channelAvatarUrl: String
  ) : AcceptError

  data class UnknownError(val localAccountExists: Boolean) : AcceptError
}
