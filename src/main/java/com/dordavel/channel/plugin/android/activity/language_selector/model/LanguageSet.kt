/*
 * A group of languages the selector lists together, under the label its string key names (none for
 * a search result): the languages the whole plug-in is translated into, the languages only
 * messages are translated into, or the languages a search found.
 */
package com.dordavel.channel.plugin.android.activity.language_selector.model

import com.dordavel.channel.plugin.android.model.rest.Language

sealed class LanguageSet(val labelKey: String?) {
    abstract val values: List<Language>
}

data class AllTranslationSupported(override val values: List<Language>) :
    LanguageSet("ch_settings_language_translate_all")

data class MessageTranslationSupported(override val values: List<Language>) :
    LanguageSet("ch_settings_language_translate_message")

data class GeneralLanguageSet(override val values: List<Language>) : LanguageSet(null)
