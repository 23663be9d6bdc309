/*
 * The rows of the language selector's list: a set's label, one language, or the divider between
 * two sets.
 */
package com.dordavel.channel.plugin.android.activity.language_selector.model

import com.dordavel.channel.plugin.android.model.rest.Language

sealed interface LanguageSelectorViewItem

data object Divider : LanguageSelectorViewItem

data class LanguageSetLabel(val label: String) : LanguageSelectorViewItem

data class LanguageEntry(val language: Language) : LanguageSelectorViewItem
