/*
 * Serializable category with per-language maps, each resolved by trying the requested language
 * first, then the default.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: String,
    val spaceId: String,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val publishState: Map<String, PublishedState>
) {
    /**
     * Returns null only when neither language has a name entry.
     */
    fun getNameOf(language: String, defaultLanguage: String): String? =
        name[language] ?: name[defaultLanguage]

    fun getDescriptionOf(language: String, defaultLanguage: String): String? =
        description[language] ?: description[defaultLanguage]

    /**
     * Never null: with no entry for either language, the result is UnPublished.
     */
    fun getPublishedStateOf(language: String, defaultLanguage: String): PublishedState =
        publishState[language]
            ?: publishState[defaultLanguage]
            ?: PublishedState.UnPublished
}
