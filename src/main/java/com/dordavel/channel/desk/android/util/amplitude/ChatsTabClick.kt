/*
 * Event that records the space type as its only property.
 */
package com.dordavel.channel.desk.android.util.amplitude

@AmplitudeEventName("ChatsTabClick")
data class ChatsTabClick(
    val spaceType: String
) : AmplitudeEvent
