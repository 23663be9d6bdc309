/*
 * Holds a decoded list of document languages; the field has no default, so decoding fails if input
 * lacks it.
 */
package com.dordavel.channel.desk.android.model.response.document

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import kotlinx.serialization.Serializable

@Serializable
data class AvailableDocumentLanguagesResponse(
    val languages: List<DocumentLanguage>
)
