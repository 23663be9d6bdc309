/*
 * Decodes one required boolean, so a missing field fails decoding.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MacroSuggestionAvailableResponse(
    val result: Boolean,
)
