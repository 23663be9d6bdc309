/*
 * Serializable topic payload whose name and description are string-to-string maps, not single
 * strings.
 */
package com.dordavel.channel.desk.android.model.request_body.document

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateTopicRequestBody(
    val name: Map<String, String>,
    val description: Map<String, String>
)
