/*
 * Serializable record of one stored email, whose HTML content may be null.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class EmailHistory(
    val id: String,
    val htmlContent: String?,
    val createdAt: Long,
)
