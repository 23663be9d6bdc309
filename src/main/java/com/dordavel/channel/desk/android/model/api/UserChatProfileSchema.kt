/*
 * Serializable definition of one user chat profile field, holding its key, names, data type, icon,
 * archive flag and timestamps, and deriving a display name from the localized names.
 */
package com.dordavel.channel.desk.android.model.api

import app.ui.shape.orDefault
import com.dordavel.channel.desk.android.enumerate.UserSchemaIcon
import io.channel.desk.android.domain.enumerate.DataType
import kotlinx.serialization.Serializable
import androidx.core.os.LocaleListCompat

/**
 * Omitted fields decode to defaults: type Unknown, icon String, and null for nameI18nMap and
 * description, which leaves displayName to its fallback.
 */
@Serializable
data class UserChatProfileSchema(
    val id: String,
    val channelId: String,
    val key: String,
    val name: String,
    val nameI18nMap: I18n? = null,
    val type: DataType = DataType.Unknown,
    val archived: Boolean,
    val description: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val icon: UserSchemaIcon = UserSchemaIcon.String,
) {
    // Localized name keyed by the first locale's country, falling back to the plain name
    val displayName: String
        get() = nameI18nMap?.get(
            LocaleListCompat.getDefault().get(0)?.country
        ).orDefault(name)
}
