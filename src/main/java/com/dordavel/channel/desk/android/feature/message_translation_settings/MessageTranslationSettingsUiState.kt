/*
 * Holds everything the settings screen renders. The excluded languages are kept in an
 * ImmutableList, so the list cannot be changed in place.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings

import kotlinx.collections.immutable.ImmutableList

data class MessageTranslationSettingsUiState(
    val isAutoTranslateEnabled: Boolean,
    val isLoading: Boolean,
    val excludedLanguages: ImmutableList<ExcludedLanguage>,
)
