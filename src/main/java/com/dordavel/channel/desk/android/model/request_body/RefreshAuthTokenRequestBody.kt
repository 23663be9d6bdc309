/*
 * Serializable request body carrying a single refresh token string.
 */
package com.dordavel.channel.desk.android.model.request_body

import kotlinx.serialization.Serializable

@Serializable
data class RefreshAuthTokenRequestBody(val refreshToken: String)
