/*
 * Serializable holder for a language's code, name and localized name.
 */
package com.dordavel.channel.desk.android.model.api

import kotlinx.serialization.Serializable

@Serializable
data class Language(
    val code: String?,
    val name: String?,
    val localizedName: String?
)
