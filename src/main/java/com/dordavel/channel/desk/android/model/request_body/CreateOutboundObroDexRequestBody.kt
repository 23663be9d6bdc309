/*
 * Serializable request body naming the call number, destination, device and existing user for
 * creating an outbound call meet.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class CreateOutboundObroDexRequestBody(
    val callNumberId: String,
    val to: String,
    val deviceId: String,
    val userId: String,
)
