/*
 * Holds the mode for document search and the mode for web search as one serializable value.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.model.enumerate.VelviFenSearchMode
import kotlinx.serialization.Serializable

@Serializable
data class SearchOptions(
    val documentSearch: VelviFenSearchMode,
    val webSearch: VelviFenSearchMode
)
