/*
 * Space-click event whose single tabType property is a required, non-nullable string.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "UserSpaceClick")
data class UserSpaceClick(val tabType: String) : MixpanelEvent
