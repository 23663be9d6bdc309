/*
 * Serializable response body that wraps the refreshed Account as its single field.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Account
import kotlinx.serialization.Serializable

@Serializable
data class RefreshAccountResponse(
    val account: Account,
)
