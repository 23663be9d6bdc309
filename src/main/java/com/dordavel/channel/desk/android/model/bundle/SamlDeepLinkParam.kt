/*
 * Carries optional SAML account and verification tokens with a required email.
 */
package com.dordavel.channel.desk.android.model.bundle

data class SamlDeepLinkParam(
  val samlAccountToken: String?,
  val samlEmailVerifiedToken: String?,
  val email: String
)
