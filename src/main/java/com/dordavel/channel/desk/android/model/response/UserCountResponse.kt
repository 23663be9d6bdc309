/*
 * Decodes a response that carries a single integer user count.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class UserCountResponse(
    val count: Int,
)
