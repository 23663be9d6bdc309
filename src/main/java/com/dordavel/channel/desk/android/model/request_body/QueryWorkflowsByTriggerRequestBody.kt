/*
 * Serializable workflow query body that combines a query string, an AND filter expression, a
 * result limit and sort field and order.
 */
package com.dordavel.channel.desk.android.model.request_body

import com.dordavel.channel.desk.android.model.api.AndExpression
import kotlinx.serialization.Serializable

@Serializable
data class QueryWorkflowsByTriggerRequestBody(
    val query: String,
    val expressions: AndExpression,
    val limit: Int,
    val sortKey: String,
    val sortOrder: String
)
