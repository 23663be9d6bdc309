/*
 * Serializable body carrying a user search query string and the contact type it applies to.
 */
package com.dordavel.channel.desk.android.model.request_body

import com.dordavel.channel.desk.android.enumerate.UserQueryContactType
import kotlinx.serialization.Serializable

@Serializable
data class UserContactsByQueryRequestBody(
    val query: String,
    val type: UserQueryContactType
)
