/*
 * Mixpanel event ContactsTabClick, carrying only the space type as a string.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "ContactsTabClick")
data class ContactsTabClick(val spaceType: String) : MixpanelEvent
