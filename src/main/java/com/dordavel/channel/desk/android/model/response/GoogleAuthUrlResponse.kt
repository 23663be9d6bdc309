/*
 * Decodes a one-field response that carries a Google auth URI string, using kotlinx.serialization.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAuthUrlResponse(
    val uri: String
)
