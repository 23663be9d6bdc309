/*
 * Deserializable wrapper for a response body whose user field holds one User.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(val user: User)
