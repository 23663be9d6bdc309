/*
 * Serializable document summary identified by id, version and language, where title and subtitle
 * may be null.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class Document(
    val id: String,
    val version: Long,
    val language: String,
    val title: String?,
    val subtitle: String?
)
