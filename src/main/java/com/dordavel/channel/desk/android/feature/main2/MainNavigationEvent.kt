/*
 * The screen changes the main view model asks of its screen: the IP is not allowed, the channel
 * requires MFA or SAML sign-in, or the session timed out.
 */
package com.dordavel.channel.desk.android.feature.main2

sealed interface MainNavigationEvent {
    data object IpNotAllowed : MainNavigationEvent

    data class MfaRequired(val channelId: String) : MainNavigationEvent

    data class SamlRequired(val channelId: String) : MainNavigationEvent

    data object SessionTimeout : MainNavigationEvent
}
