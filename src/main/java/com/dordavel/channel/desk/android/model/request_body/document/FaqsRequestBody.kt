/*
 * Serializable FAQ search payload where only language and query are required; defaults are order
 * "asc", limit 25, and no since or expression.
 */
package com.dordavel.channel.desk.android.model.request_body.document

import com.dordavel.channel.desk.android.model.api.AndExpression
import kotlinx.serialization.Serializable

@Serializable
data class FaqsRequestBody(
    val language: String,
    val since: String? = null,
    val order: String? = "asc",
    val query: String,
    val expression: AndExpression? = null,
    val limit: Int = 25
)
