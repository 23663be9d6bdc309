/*
 * Event that records the space type as its only property.
 */
package com.dordavel.channel.desk.android.util.amplitude

@AmplitudeEventName("CallsTabClick")
data class CallsTabClick(
    val spaceType: String
) : AmplitudeEvent
