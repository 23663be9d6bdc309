/*
 * Serializable email details: subject, recipient lists, optional reply target and a history flag.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class EmailPayload(
    val subject: String?,
    val to: List<String>,
    val cc: List<String>,
    val bcc: List<String>,
    val replyToMessageId: String?,
    val hasHistory: Boolean,
)
