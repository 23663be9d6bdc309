/*
 * Wraps a single hex string decoded from a response body.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class UniqueIdResponse(
    val hex: String,
)
