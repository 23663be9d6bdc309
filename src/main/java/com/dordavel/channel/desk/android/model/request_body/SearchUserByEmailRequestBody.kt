/*
 * Serializable request body for a user search; the type defaults to email.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class SearchUserByEmailRequestBody(
    val query: String,
    val type: String = "email"
)
