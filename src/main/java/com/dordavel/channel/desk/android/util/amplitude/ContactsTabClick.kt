/*
 * Event that records the space type as its only property.
 */
package com.dordavel.channel.desk.android.util.amplitude

@AmplitudeEventName("ContactsTabClick")
data class ContactsTabClick(
    val spaceType: String
) : AmplitudeEvent
