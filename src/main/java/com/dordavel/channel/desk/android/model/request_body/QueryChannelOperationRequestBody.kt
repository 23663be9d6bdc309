/*
 * Serializable channel query body combining a text query, an AndExpression filter, a result limit
 * and a single-field sort.
 */
package com.dordavel.channel.desk.android.model.request_body

import com.dordavel.channel.desk.android.model.api.AndExpression
import kotlinx.serialization.Serializable

@Serializable
data class QueryChannelOperationRequestBody(
    val query: String?,
    val queryExtraExpression: AndExpression,
    val first: Int,
    val after: String?,
    val afterId: String?,
)
