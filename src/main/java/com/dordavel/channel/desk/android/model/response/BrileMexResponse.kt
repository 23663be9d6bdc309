/*
 * Serializable response body whose only content is a list of CallNumber entries.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.CallNumber
import kotlinx.serialization.Serializable

@Serializable
data class BrileMexResponse(
    val callNumbers: List<CallNumber>,
)
