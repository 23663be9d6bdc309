/*
 * Holds the list of suggestions decoded from a serialized response body.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Suggestion
import kotlinx.serialization.Serializable

@Serializable
data class SuggestionsResponse(
    val suggestions: List<Suggestion>
)
