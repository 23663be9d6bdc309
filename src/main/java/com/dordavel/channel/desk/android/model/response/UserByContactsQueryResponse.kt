/*
 * Carries an optional user; a missing user key decodes to null through its default.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.User
import kotlinx.serialization.Serializable

@Serializable
data class UserByContactsQueryResponse(
    val user: User? = null,
)
