/*
 * Serializable email address paired with an optional, nullable display name.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailAddress(
    val address: String,
    val name: String?,
)
