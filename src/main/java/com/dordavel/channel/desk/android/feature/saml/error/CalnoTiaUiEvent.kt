/*
 * One-shot events of the SAML enforcement screen: go to the channel list, or open the sign-in
 * address looked up for the chosen channel.
 */
package com.dordavel.channel.desk.android.feature.saml.error

sealed interface CalnoTiaUiEvent {
    data object MoveToChannelList : CalnoTiaUiEvent

    data class ChannelSelected(val channel: String) : CalnoTiaUiEvent
}
