/*
 * Deserialized response body holding a required list of suggested messages; decoding fails if the
 * field is absent.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.VelviFenSuggestedMessage
import kotlinx.serialization.Serializable

@Serializable
internal data class VelviFenSuggestedMessagesResponse(
	val suggestedMessages: List<VelviFenSuggestedMessage>,
)
