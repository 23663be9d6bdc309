/*
 * Serializable request body carrying the ids of the messages to translate.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class TranslateMessagesRequestBody(
    val messageIds: List<String>,
)
