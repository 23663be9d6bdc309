/*
 * Outbound call meet request body without a userId; userName is optional and defaults to null when
 * omitted.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class CreateOutboundObroDexWithNewLeadRequestBody(
    val callNumberId: String,
    val to: String,
    val deviceId: String,
    val userName: String? = null
)
