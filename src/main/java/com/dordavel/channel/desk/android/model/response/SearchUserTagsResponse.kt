/*
 * Decodes a serialized response, mapping its field named "tags" to the userTags list of UserTag
 * values.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.UserTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchUserTagsResponse(
    @SerialName(value = "tags")
    val userTags: List<UserTag>,
)
