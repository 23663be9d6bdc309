/*
 * Holds a serializable medium's type, optional id and per-language titles, and derives from them a
 * lookup key and a title in the language of the default locale.
 */
package com.dordavel.channel.desk.android.model.api

import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.MediumType
import kotlinx.serialization.Serializable
import androidx.core.os.LocaleListCompat

/**
 * Both derived values are fixed at construction, so a later change of default locale does not
 * change title; a type without a serial name is keyed as "_Unknown".
 */
@Serializable
data class Medium(
    val mediumType: MediumType,
    val mediumId: String? = null,
    val iconUrl: String? = null,
    private val titleI18nMap: Map<String, String>? = null,
) {
    // "<type>-<id>", or only the type when there is no id
    val mediumKey: String = mediumId?.let { "${mediumType.serialNameOrNull() ?: "_Unknown"}-$it" }
        ?: (mediumType.serialNameOrNull() ?: "_Unknown")

    // Title in the language of the first default locale, empty when none matches
    val title: String = LocaleListCompat.getDefault().get(0).let { locale ->
        titleI18nMap?.get(locale?.language)
    } ?: ""
}
