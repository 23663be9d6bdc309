/*
 * Serializable request body whose only field is the query string to send.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class BlockedUserByContactQueryRequestBody(
    val query: String,
)
