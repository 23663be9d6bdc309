/*
 * Mixpanel event CallsTabClick, carrying only the space type as a string.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "CallsTabClick")
data class CallsTabClick(val spaceType: String) : MixpanelEvent
