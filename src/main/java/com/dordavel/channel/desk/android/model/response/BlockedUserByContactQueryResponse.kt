/*
 * Wraps an optional User, and the null default lets decoding succeed without user.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

@Serializable
data class BlockedUserByContactQueryResponse(
    val user: User? = null
)
