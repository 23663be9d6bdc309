/*
 * Serializable language entry holding a code, a name and a localized name.
 */
package com.dordavel.channel.desk.android.model.api.document

import kotlinx.serialization.Serializable

@Serializable
data class DocumentLanguage(
    val code: String,
    val name: String,
    val localizedName: String
)
