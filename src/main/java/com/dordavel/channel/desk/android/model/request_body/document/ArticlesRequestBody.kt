/*
 * Serializable request body for listing articles in one language, with optional filters.
 */
package com.dordavel.channel.desk.android.model.request_body.document

import com.dordavel.channel.desk.android.model.api.AndExpression
import kotlinx.serialization.Serializable

/**
 * Omitted arguments default to order "desc" and a limit of 50.
 */
@Serializable
data class ArticlesRequestBody(
    val language: String,
    val since: String? = null,
    val order: String = "desc",
    val query: String? = null,
    val expression: AndExpression? = null,
    val limit: Int = 50,
)
