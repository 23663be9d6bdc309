/*
 * Serializable operator-status query body: a text query, an AndExpression filter, and a list of
 * sort fields sharing one sort order.
 */
package com.dordavel.channel.desk.android.model.request_body

import com.dordavel.channel.desk.android.model.api.AndExpression
import kotlinx.serialization.Serializable

@Serializable
data class QueryManagersOperatorStatusesRequestBody(
    val query: String,
    val searchCriteria: AndExpression,
    val sort: List<String>,
    val sortDirection: String,
)
