/*
 * Decodes a non-null list of users plus an optional next string.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

@Serializable
data class UserQueryResponse(
    val users: List<User>,
    val next: String?,
)
