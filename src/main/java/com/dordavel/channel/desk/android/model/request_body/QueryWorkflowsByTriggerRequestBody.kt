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
    val expression: AndExpression,
    val limit: Int,
    val sortField: String,
    val sortOrder: String
)
