/*
 * Holds a decoded account payload; every field is nullable but has no default, so each key must
 * still be present when decoding.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.AccountBadge
import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    val account: Account?,
    val accountBadge: AccountBadge?,
    val memberHash: String?,
    val enableMfa: Boolean?,
)
