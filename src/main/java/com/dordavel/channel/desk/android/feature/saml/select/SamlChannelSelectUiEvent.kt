/*
 * One-shot events of the SAML channel select screen: open the sign-in link looked up for the
 * chosen channel, or go back to the other sign-in methods.
 */
package com.dordavel.channel.desk.android.feature.saml.select

sealed interface SamlChannelSelectUiEvent {
    data class ChannelSelected(val link: String) : SamlChannelSelectUiEvent

    data object ClickOtherLoginButton : SamlChannelSelectUiEvent
}
