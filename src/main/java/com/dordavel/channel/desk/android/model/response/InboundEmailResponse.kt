/*
 * Wraps the single inbound email object that the response body holds.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.InboundEmail
import kotlinx.serialization.Serializable

@Serializable
data class InboundEmailResponse(
    val inboundEmail: InboundEmail,
)
