/*
 * Holds the single key string sent in a push diagnostics request.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class EvraDexRequestBody(
    val pushTokenKey: String
)
