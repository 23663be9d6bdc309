/*
 * Serializable pair of a language code and its display name.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages

import kotlinx.serialization.Serializable

@Serializable
data class ExcludedLanguage(
    val code: String,
    val displayName: String
)
