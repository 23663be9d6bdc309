/*
 * Serializable request payload that pairs a first message with optional tool list, request id and
 * request options.
 */
package com.dordavel.channel.desk.android.model.request_body

import com.dordavel.channel.desk.android.model.api.MCPTool
import com.dordavel.channel.desk.android.model.api.RequestOptions
import kotlinx.serialization.Serializable

/**
 * Optional fields default to null, so only the message is required; whether nulls are sent depends
 * on the serializer's configuration.
 */
@Serializable
data class VelviFenFirstMessageRequestBody(
    val message: VelviFenMessageRequestBody.VelviFenMessage,
    val mcpTools: List<MCPTool>? = null,
    val requestId: String? = null,
    val requestOptions: RequestOptions? = null,
)
