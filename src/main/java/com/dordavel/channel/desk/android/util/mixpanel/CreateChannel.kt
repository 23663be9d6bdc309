/*
 * Mixpanel event CreateChannel; a plain class, so every instance is distinct.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "CreateChannel")
class CreateChannel : MixpanelEvent
