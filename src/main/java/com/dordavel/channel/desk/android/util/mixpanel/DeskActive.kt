/*
 * Mixpanel event DeskActive as a singleton object with no properties.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "DeskActive")
data object DeskActive : MixpanelEvent
