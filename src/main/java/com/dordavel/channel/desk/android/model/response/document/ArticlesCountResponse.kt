/*
 * Holds the total article count decoded from a serialized response.
 */
package com.dordavel.channel.desk.android.model.response.document

import kotlinx.serialization.Serializable

@Serializable
data class ArticlesCountResponse(
    val count: Long,
)
