/*
 * Decodes an email history preview returned as a single required string result.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EmailHistoryPreviewResponse(
    val result: String,
)
