/*
 * Mixpanel event AlfTabClick as a singleton object with no properties.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "AlfTabClick")
data object AlfTabClick : MixpanelEvent
