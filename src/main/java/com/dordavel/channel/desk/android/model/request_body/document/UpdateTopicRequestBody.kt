/*
 * Serializable body with optional string-keyed name and description maps, whose values may be
 * null; both fields default to null.
 */
package com.dordavel.channel.desk.android.model.request_body.document

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTopicRequestBody(
    val name: Map<String, String?>? = null,
    val description: Map<String, String?>? = null
)
