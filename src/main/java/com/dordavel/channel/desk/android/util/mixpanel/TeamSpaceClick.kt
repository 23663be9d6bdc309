/*
 * Mixpanel team space click event holding a single non-null tab type string.
 */
package com.dordavel.channel.desk.android.util.mixpanel

@MixpanelEventName(name = "TeamSpaceClick")
internal data class TeamSpaceClick(
    val tabType: String,
) : MixpanelEvent
