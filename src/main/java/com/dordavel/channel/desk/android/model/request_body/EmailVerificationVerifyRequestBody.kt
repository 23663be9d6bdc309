/*
 * Serializable request body that carries only the code for verifying an email.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationVerifyRequestBody(
    val code: String,
)
