/*
 * Mixpanel event ChatsTabClick, carrying only the space type as a string.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "ChatsTabClick")
data class ChatsTabClick(val spaceType: String) : MixpanelEvent
