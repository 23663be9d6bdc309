/*
 * Pairs a required status string with a nullable operator status type id so both serialize as a
 * request body.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class UpdateManagerOperatorStatusRequestBody(
    val status: String,
    val operatorStatusTypeId: String?,
)
