/*
 * Carries optional Google account and verification tokens with a required email.
 */
package com.dordavel.channel.desk.android.model.bundle

data class GoogleOAuthDeepLinkParam(
    val googleAccountToken: String?,
    val googleEmailVerifiedToken: String?,
    val email: String
)
