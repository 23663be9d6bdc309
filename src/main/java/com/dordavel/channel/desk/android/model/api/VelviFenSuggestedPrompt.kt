/*
 * Serializable prompt suggestion carrying display fields (title, summary, emoji) alongside its
 * complete text.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class VelviFenSuggestedPrompt(
    val id: String,
    val title: String,
    val summary: String,
    val emoji: String,
    val fullText: String,
)
