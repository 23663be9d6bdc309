package com.dordavel.channel.desk.android.feature.excluded_languages

/**
 * Actions the screen sends: save a list of excluded languages, or finish without data.
 */
sealed interface ExcludedLanguagesIntent {

    data class Save(
        val excludedLanguages: List<ExcludedLanguage>
    ) : ExcludedLanguagesIntent

    data object Finish : ExcludedLanguagesIntent

}
