/*
 * Decodes a list of spaces with space article counts; if the next field is absent, it decodes as
 * null.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.SpaceArticleCount
import kotlinx.serialization.Serializable

@Serializable
data class SpacesResponse(
    val spaces: List<Space>,
    val articleCounts: List<SpaceArticleCount>,
    val next: String? = null
)
