/*
 * Deserializes a response whose one-time message may be JSON null, yielding a null field.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.OneTimeMsg
import kotlinx.serialization.Serializable

@Serializable
data class OneTimeMsgResponse(
    val oneTimeMsg: OneTimeMsg?,
)
