/*
 * Wraps a single IndexedMessage as a response body that kotlinx.serialization can decode.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.IndexedMessage
import kotlinx.serialization.Serializable

@Serializable
data class IndexedMessageResponse(
    val indexedMessage: IndexedMessage,
)
