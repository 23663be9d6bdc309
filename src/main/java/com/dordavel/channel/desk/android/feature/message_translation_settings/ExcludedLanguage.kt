/*
 * Pairs a language code with the name shown to users.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

data class ExcludedLanguage(
    val code: String,
    val displayName: String
)
