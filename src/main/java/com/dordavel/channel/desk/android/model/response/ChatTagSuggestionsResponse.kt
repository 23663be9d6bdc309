/*
 * Decodes a response carrying plain string suggestions in the results list, kept in order.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ChatTagSuggestionsResponse(val results: List<String>)
