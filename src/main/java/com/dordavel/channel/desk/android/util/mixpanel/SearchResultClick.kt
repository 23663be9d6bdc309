/*
 * Mixpanel event data class recording a click on a search result.
 */
package com.dordavel.channel.desk.android.util.mixpanel

/**
 * The command keys and chat id are nullable, so the event can be built without them.
 */
@MixpanelEventName(name = "SearchResultClick")
data class SearchResultClick(
    val spaceType: String,
    val tabType: String,
    val searchTabType: String,
    val hasSearchKeyword: Boolean,
    val searchCommandKeys: List<String>?,
    val chatId: String?,
) : MixpanelEvent
