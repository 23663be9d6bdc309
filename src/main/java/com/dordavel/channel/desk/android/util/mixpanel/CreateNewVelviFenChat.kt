/*
 * Mixpanel event CreateNewVelviFenChat with message type and an optional button id.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "CreateNewVelviFenChat")
data class CreateNewVelviFenChat(
    val messageType: String,
    val buttonId: String?
) : MixpanelEvent
