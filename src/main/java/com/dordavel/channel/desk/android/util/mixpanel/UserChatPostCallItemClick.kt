/*
 * A data object event, so it is a single instance carrying no properties.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "UserChatPostCallItemClick")
data object UserChatPostCallItemClick : MixpanelEvent
