/*
 * Pairs a space id with a Long article count for serialized transfer.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class SpaceArticleCount(
    val spaceId: String,
    val count: Long
)
