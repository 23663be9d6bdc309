/*
 * Deserialized response body holding a required list of suggested prompts; decoding fails if the
 * field is absent.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.VelviFenSuggestedPrompt
import kotlinx.serialization.Serializable

@Serializable
data class VelviFenSuggestedPromptsResponse(
	val suggestedPrompts: List<VelviFenSuggestedPrompt>,
)
