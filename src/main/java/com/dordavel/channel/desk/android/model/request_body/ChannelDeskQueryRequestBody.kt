/*
 * Serializable query request body: search text, an AND filter expression, a result limit, an
 * optional page number, and sort field and order.
 */
package com.dordavel.channel.desk.android.model.request_body

import com.dordavel.channel.desk.android.model.api.AndExpression
import kotlinx.serialization.Serializable

@Serializable
data class ChannelDeskQueryRequestBody(
  val query: String,
  val expression: AndExpression,
  val limit: Int,
  val page: Int?,
  val sortField: String,
  val sortOrder: String
)
