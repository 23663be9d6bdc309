/*
 * The keys of the texts that the marketing settings screen reads by name, such as its title.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings

import app.ui.text.TranslationKey

internal object CommonString {
    val marketings = TranslationKey("settings.marketings")
}
