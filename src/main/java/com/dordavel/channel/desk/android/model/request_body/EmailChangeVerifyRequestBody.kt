/*
 * Serializable request body that carries only the code for confirming an email change.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class EmailChangeVerifyRequestBody(
    val verificationCode: String,
)
