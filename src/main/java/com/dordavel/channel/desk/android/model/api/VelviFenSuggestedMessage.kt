/*
 * Serializable record pairing a suggested message's identifier with its text.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class VelviFenSuggestedMessage(
    val id: String,
    val text: String,
)
