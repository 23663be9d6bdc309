/*
 * Decodes bookmark items alongside macros; either list falls back to empty when the payload omits
 * it.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Macro
import com.dordavel.channel.desk.android.model.api.MacroBookmarkItem
import kotlinx.serialization.Serializable

@Serializable
data class MacroBookmarksResponse(
    val items: List<MacroBookmarkItem> = emptyList(),
    val macros: List<Macro> = emptyList(),
)
