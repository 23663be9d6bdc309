/*
 * Serializable badge record keyed by id; alert, unread and accountId are optional.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountBadge(
    val id: String,
    val alert: Int? = null,
    val unread: Int? = null,
    val accountId: String? = null,
)
