/*
 * Decodes a serialized response into a list of SectionizedTeamChat entries, read from a field
 * named after the property.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.SectionizedTeamChat
import kotlinx.serialization.Serializable

@Serializable
data class SectionizedZalsaNiaResponse(
    val sectionizedZalsaNia: List<SectionizedTeamChat>,
)
