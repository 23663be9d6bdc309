/*
 * Mixpanel event data class for a room disconnect, holding non-null chat and meet identifiers.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "RoomDisconnected")
internal data class RoomDisconnected(
    val chatType: String,
    val chatId: String,
    val meetType: String,
) : MixpanelEvent
