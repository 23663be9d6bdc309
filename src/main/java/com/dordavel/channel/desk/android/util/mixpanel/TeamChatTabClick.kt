/*
 * Team chat tab click event with no fields, kept as one shared data object.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "TeamChatTabClick")
internal data object TeamChatTabClick : MixpanelEvent
