/*
 * Lists the outcomes the Google OAuth accept flow reports: sign-up needed for an email, login
 * success or login failure.
 */
package com.dordavel.channel.desk.android.feature.oauth.google.accept

sealed interface GoogleOAuthAcceptEvent {
    data class RequireSignUp(val email: String, private val googleEmailVerifiedToken: String) : GoogleOAuthAcceptEvent
    data object LoginSuccess : GoogleOAuthAcceptEvent
    data object LoginFailed : GoogleOAuthAcceptEvent
}
