/*
 * Serializable profile user schema where every field has a default, so absent JSON keys decode to
 * empty strings, zero timestamps, Unknown type and String icon; displayName has no backing field,
 * so it is recomputed on every read and never serialized.
 */
package com.dordavel.channel.desk.android.model.api

import app.extensions.orDefault
import com.dordavel.channel.desk.android.enumerate.UserSchemaIcon
import io.channel.desk.android.domain.enumerate.DataType
import java.util.Locale
import kotlinx.serialization.Serializable
import androidx.core.os.LocaleListCompat

@Serializable
data class ProfileUserSchema(
    val id: String = "",
    val channelId: String = "",
    val key: String = "",
    val name: String = "",
    val nameI18nMap: I18n? = null,
    val type: DataType = DataType.Unknown,
    val icon: UserSchemaIcon = UserSchemaIcon.String,
    val archived: Boolean = false,
    val description: String = "",
    val createdAt: Long = 0,
    val updatedAt: Long = 0
) {
    // Localized name keyed by the first locale's country, falling back to name
    val displayName: String
        get() = nameI18nMap?.let {
            // The locale is nullable; when it is null, the map lookup below receives a null
            // country key.
            val locale: Locale? = LocaleListCompat.getDefault().get(0)
            it[locale?.country]
        } orDefault name
}
