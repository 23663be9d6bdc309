/*
 * Decodes a response body whose single history field holds an EmailHistory.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.EmailHistory
import kotlinx.serialization.Serializable

@Serializable
data class EmailHistoryResponse(
    val history: EmailHistory,
)
