/*
 * Serializable request body that pairs a submit key with a submit type and an optional reason.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.enumerate.SubmitKey
import io.channel.desk.android.domain.enumerate.SubmitType
import kotlinx.serialization.Serializable

@Serializable
data class SubmitRequestBody(
    val key: SubmitKey,
    val submitType: SubmitType,
    val reason: String? = null
)
