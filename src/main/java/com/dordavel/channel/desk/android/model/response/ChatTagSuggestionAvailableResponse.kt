/*
 * Decodes a response whose only content is one boolean flag, called result.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ChatTagSuggestionAvailableResponse(val result: Boolean)
