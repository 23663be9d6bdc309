/*
 * Pairs a required state string with a nullable type so both serialize as a request body.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class UpdateManagerOperatorStatusRequestBody(
    val state: String,
    val type: String?,
)
