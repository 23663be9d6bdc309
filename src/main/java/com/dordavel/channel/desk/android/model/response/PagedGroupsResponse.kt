/*
 * Serializable holder for a list of groups and a nullable next string.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Group
import kotlinx.serialization.Serializable

@Serializable
data class PagedGroupsResponse(
    val next: String?,
    val groups: List<Group>,
)
