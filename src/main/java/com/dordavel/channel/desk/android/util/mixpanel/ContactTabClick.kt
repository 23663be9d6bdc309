/*
 * Mixpanel event ContactTabClick as a singleton object with no properties.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "ContactTabClick")
data object ContactTabClick : MixpanelEvent
