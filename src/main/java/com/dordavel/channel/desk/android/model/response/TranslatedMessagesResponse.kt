/*
 * Decodes a response body with one requestId string, which must be present because it has no
 * default.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TranslatedMessagesResponse(
    val requestId: String
)
