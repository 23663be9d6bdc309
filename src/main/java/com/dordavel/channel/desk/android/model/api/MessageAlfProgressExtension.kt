/*
 * Picks a localized title for MessageAlfProgress by the language of the first current locale.
 */
package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.model.MessageAlfProgress
import androidx.core.os.LocaleListCompat

val MessageAlfProgress.messageAlfProgressTitle: String
    get() {
        // First locale of the current locale list
        val locale = LocaleListCompat.getDefault().get(0)
        // Falls back to defaultTitle when the map is null, the locale is null, or no entry matches
        // its language.
        return titleI18nMap?.get(locale?.language) ?: defaultTitle
    }
