/*
 * Decodes a user-tag list response with kotlinx.serialization, mapping the JSON "tags" array to
 * userTags and keeping the total count.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.UserTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetUserTagsResponse(
    @SerialName("tags")
    val userTags: List<UserTag>,
    val count: Int
)
