/*
 * Deserializes a response holding one required, non-null operator status for decoding to succeed.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.OperatorStatus
import kotlinx.serialization.Serializable

@Serializable
data class OperatorStatusResponse(
    val status: OperatorStatus
)
