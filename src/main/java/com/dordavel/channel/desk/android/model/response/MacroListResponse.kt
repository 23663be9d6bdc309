/*
 * Holds the decoded macros list, which stays empty when the payload omits it.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Macro
import kotlinx.serialization.Serializable

@Serializable
class MacroListResponse {
    val macros: List<Macro> = emptyList()
}
