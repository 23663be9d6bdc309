/*
 * Serializable holder pairing a required list of User with a nullable next string.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

@Serializable
data class UsersBlockedResponse(
    val users: List<User>,
    val next: String?,
)
