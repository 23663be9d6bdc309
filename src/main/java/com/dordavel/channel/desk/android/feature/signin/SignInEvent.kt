/*
 * Enumerates the sign-in outcomes a host must act on (password reset: the forgotten-password
 * screen, or an alert that the account has no password yet); object cases carry nothing, while data
 * classes carry the email, credentials, URI, URL or message the action needs.
 */
package com.dordavel.channel.desk.android.feature.signin

sealed interface SignInEvent {

    object Close: SignInEvent
    object GoToMain: SignInEvent
    data class OpenGoogleAuth(val uri: String): SignInEvent
    data class RequestMfa(val email: String, val password: String): SignInEvent
    object RequestSignUp: SignInEvent
    data class SamlChannelSelect(val email: String): SignInEvent
    data class ShowIdpLoginWebView(val url: String): SignInEvent
    data class ShowSignInFailureDialog(val message: String): SignInEvent
    object ShowSignUpBottomSheet: SignInEvent
    object ShowPasswordResetSheet: SignInEvent
    object ShowPasswordResetAlert: SignInEvent
}
