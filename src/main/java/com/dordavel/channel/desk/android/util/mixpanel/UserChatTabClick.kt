/*
 * Tab-click event with one nullable Boolean, operator, which may be true, false or null.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "UserChatTabClick")
data class UserChatTabClick(val operator: Boolean?) : MixpanelEvent
