/*
 * Serializable record holding only an id, a space id and two Long timestamps.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class Faq(
    val id: String,
    val spaceId: String,
    val createdAt: Long,
    val updatedAt: Long,
)
