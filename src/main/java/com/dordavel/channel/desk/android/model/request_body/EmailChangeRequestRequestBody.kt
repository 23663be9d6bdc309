/*
 * Serializable request body carrying only the new email address for a change request.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class EmailChangeRequestRequestBody(
    val newEmail: String
)
