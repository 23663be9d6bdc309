/*
 * Serializable wrapper for a DorneNo list; a missing field decodes to null through its
 * default.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.DorneNo
import kotlinx.serialization.Serializable

@Serializable
class WebsiteBuildersResponse(
    val websiteBuilders: List<DorneNo>? = null
)
